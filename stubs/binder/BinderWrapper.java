// Stand-in for the play-services object wrapper: a local object wrapped as an IBinder and unwrapped again.
package binder;

public final class BinderWrapper extends WrapperInterface.Stub {
    public final Object wrapped;

    public BinderWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(WrapperInterface wrapper) {
        return wrapper == null ? null : ((BinderWrapper) wrapper).wrapped;
    }
}
