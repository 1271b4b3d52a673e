// Stand-in for GMS's BaseGmsClient: the connected service, or DeadObjectException when there is none.
package binders;

import android.os.DeadObjectException;
import android.os.IInterface;

import apis.ServiceRequest;

public class BinderHolder implements ServiceRequest {
    public IInterface service;

    public IInterface getBinder() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
