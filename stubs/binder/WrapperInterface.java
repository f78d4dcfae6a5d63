// Stand-in for the play-services object-wrapper interface: an object handed across as an IBinder.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface WrapperInterface extends IInterface {

    abstract class Stub extends Binder implements WrapperInterface {
        static final String DESCRIPTOR = "binder.WrapperInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        // Only a wrapper made in this process is found again; null otherwise.
        public static WrapperInterface asInterface(IBinder binder) {
            return binder == null ? null : (WrapperInterface) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
