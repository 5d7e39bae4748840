package app.pritavik;

import app.util.AppUtils;

/**
 * The value itself is ignored; only its arrival matters.
 */
public final class DisposeOnNextObserver implements jh.e_2 {
   // tells apart the subscriptions sharing this observer; every kind behaves the same
   public final int kind;
   public final gh.c_2 disposable;

   public DisposeOnNextObserver(gh.c_2 disposable, int kind) {
      this.kind = kind;
      this.disposable = disposable;
   }

   @Override
   public final void d(Object data) {
      // the first value ends the local subscription
      AppUtils.disposeQuietly(this.disposable);
   }
}
