package app.factory;

/**
 * ComponentFactoryB
 * <p>
 * This class creates instances of {@link ComponentFactoryBProduct}.
 * 中身のクラスは {@link ComponentFactoryBProduct} です。
 */
public final class ComponentFactoryB implements javax.inject.Provider {

    /**
     * @return a new {@link ComponentFactoryBProduct} また新しい {@link ComponentFactoryBProduct} のインスタンスです。
     * @see javax.inject.Provider#get()
     */
    @Override
    public Object get() {
        // Every call returns a new product; nothing is cached or shared.
        return new ComponentFactoryBProduct();
    }

    /**
     * Holder idiom: INSTANCE is built only when InstanceHolder is first used, and class
     * initialization runs once.
     */
    public static final class InstanceHolder {
        public static final ComponentFactoryB INSTANCE = new ComponentFactoryB();
    }
}
