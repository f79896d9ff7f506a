package app.factory;

/**
 * ComponentFactoryC
 * <p>
 * This class creates instances of {@link ComponentFactoryCProduct}.
 * 中身のクラスは {@link ComponentFactoryCProduct} です。
 */
public final class ComponentFactoryC implements javax.inject.Provider {

    /**
     * @return a new {@link ComponentFactoryCProduct} また新しい {@link ComponentFactoryCProduct} のインスタンスです。
     * @see javax.inject.Provider#get()
     */
    @Override
    public Object get() {
        // Every call returns a new product; nothing is cached or shared.
        return new ComponentFactoryCProduct();
    }

    /**
     * Holder idiom: INSTANCE is built only when InstanceHolder is first used, and class
     * initialization runs once.
     */
    public static final class InstanceHolder {
        public static final ComponentFactoryC INSTANCE = new ComponentFactoryC();
    }
}
