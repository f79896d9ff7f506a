package app.factory;

/**
 * The product that {@link ComponentFactoryB} makes anew on every get().
 */
public final class ComponentFactoryBProduct {
}
