/*
 * Returns the single object passed to its constructor from every get() call.
 */
package provider;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {

    public final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

}
