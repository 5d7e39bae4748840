package app.pritavik;

import app.resource.Resource;
import app.resource.Status;

import dh.o_2;

import ge.f_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One observer type serving two subscriptions, selected by kind.
 */
public final class EmitterObserver implements jh.e_2 {
   // 0 handles a loaded resource, any other value handles the plain result list
   public final int kind;
   public final o_2 emitter;
   public final PritaVikRepository owner;

   public EmitterObserver(o_2 emitter, PritaVikRepository owner, int kind) {
      this.kind = kind;
      this.emitter = emitter;
      this.owner = owner;
   }

   @Override
   public final void d(Object value) {
      switch (this.kind) {
         case 0: {
            Resource resource = (Resource) value;
            // A resource without an error emits nothing in this branch.
            if (resource.hasError()) {
               // report the failure, then pass it on as an error result with an empty list
               f_2 reporter = f_2.a();
               // requireNonNull throws if hasError is true but error is null, before anything is
               // emitted.
               reporter.b(Objects.requireNonNull(resource.error));
               ArrayList list = new ArrayList();
               Resource errorResource = new Resource(Status.ERROR, list, resource.error, null);
               sh.d_2.a_2 createEmitter = (sh.d_2.a_2) this.emitter;
               createEmitter.e(errorResource);
               createEmitter.a();
               // Both branches clear cachedState right after completing the emitter.
               this.owner.cachedState = null;
            }
            return;
         }
         default: {
            Resource successResource = new Resource(Status.SUCCESS, value, (Throwable) null, 4);
            sh.d_2.a_2 createEmitter = (sh.d_2.a_2) this.emitter;
            createEmitter.e(successResource);
            createEmitter.a();
            this.owner.cachedState = null;
            return;
         }
      }
   }
}
