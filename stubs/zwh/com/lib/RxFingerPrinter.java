// Stands in for zwh.com.lib.RxFingerPrinter (RxFingerPrinter, not served by Maven Central): asks the system's
// fingerprint reader for a finger; each touch gives true (known finger) or false, and a check that cannot be
// made, or is given up by the system, ends in an FPerException with its code.
package zwh.com.lib;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@SuppressWarnings("deprecation")
public class RxFingerPrinter {
    private final Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CancellationSignal cancel;

    public RxFingerPrinter(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> begin() {
        return Observable.create(emitter -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                emitter.onError(new FPerException(FPerException.SYSTEM_API_ERROR));
                return;
            }
            if (activity.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                emitter.onError(new FPerException(FPerException.PERMISSION_DENIED_ERROE));
                return;
            }
            FingerprintManager manager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (manager == null || !manager.isHardwareDetected()) {
                emitter.onError(new FPerException(FPerException.HARDWARE_MISSIING_ERROR));
                return;
            }
            if (keyguard == null || !keyguard.isKeyguardSecure()) {
                emitter.onError(new FPerException(FPerException.KEYGUARDSECURE_MISSIING_ERROR));
                return;
            }
            if (!manager.hasEnrolledFingerprints()) {
                emitter.onError(new FPerException(FPerException.NO_FINGERPRINTERS_ENROOLED_ERROR));
                return;
            }
            cancel = new CancellationSignal();
            manager.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onAuthenticationFailed() {
                    emitter.onNext(false);
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        emitter.onError(new FPerException(FPerException.FINGERPRINTERS_FAILED_ERROR));
                    }
                }
            }, null);
        });
    }

    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    public void stopListening() {
        if (cancel != null) {
            cancel.cancel();
            cancel = null;
        }
    }

    /** Stops listening and drops the subscriptions added so far. */
    public void dispose() {
        stopListening();
        disposables.clear();
    }
}
