package app.factory;

/**
 * The product that {@link ComponentFactoryC} makes anew on every get().
 */
public final class ComponentFactoryCProduct {
}
