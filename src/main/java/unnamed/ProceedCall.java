package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure an around advice proceeds through: state (also readable as args) holds the target, the
 * call's arguments and, last, the join point. A subclass overrides proceed or invoke to call the real
 * handler.
 */
public abstract class ProceedCall extends AroundClosure {
    protected Object[] args;

    public ProceedCall(Object[] state) {
        super(state);
        this.args = state;
    }

    @Override
    public Object run(Object[] runArgs) throws Throwable {
        return proceed(runArgs);
    }

    public Object proceed(Object[] runArgs) {
        return invoke(runArgs);
    }

    public Object invoke(Object[] runArgs) {
        return null;
    }
}
