/*
 * Turns one value from an upstream pipeline into a single Resource on an ObservableEmitter, then
 * completes the emitter and clears the owning repository's cachedState. With kind 0 it only reacts
 * to an error Resource: it reports the error to Crashlytics and emits an ERROR Resource with an
 * empty list. Any other kind wraps the raw value in a SUCCESS Resource.
 */
package app.pritavik;

import app.resource.Resource;
import app.resource.Status;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Objects;

public final class EmitterObserver implements Consumer {
   // 0 handles a loaded resource, any other value handles the plain result list
   public final int kind;
   public final ObservableEmitter emitter;
   public final PritaVikRepository owner;

   public EmitterObserver(ObservableEmitter emitter, PritaVikRepository owner, int kind) {
      this.kind = kind;
      this.emitter = emitter;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0: {
            Resource resource = (Resource) value;
            // A non-error Resource emits nothing, leaves the emitter open and keeps cachedState.
            if (resource.isError()) {
               // report the failure, then pass it on as an error result with an empty list
               FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
               // requireNonNull throws NullPointerException if an error Resource carries no
               // throwable, before anything is emitted.
               reporter.recordException(Objects.requireNonNull(resource.error));
               ArrayList list = new ArrayList();
               Resource errorResource = new Resource(Status.ERROR, list, resource.error, null);
               ObservableEmitter createEmitter = this.emitter;
               createEmitter.onNext(errorResource);
               createEmitter.onComplete();
               // Cleared only after onComplete, so the stored state is dropped once this emitter
               // has finished.
               this.owner.cachedState = null;
            }
            return;
         }
         default: {
            Resource successResource = new Resource(Status.SUCCESS, value, (Throwable) null, 4);
            ObservableEmitter createEmitter = this.emitter;
            createEmitter.onNext(successResource);
            createEmitter.onComplete();
            this.owner.cachedState = null;
            return;
         }
      }
   }
}
