package app.pritavik;

import app.util.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The value itself is ignored; only its arrival matters.
 */
public final class DisposeOnNextObserver implements Consumer {
   // tells apart the subscriptions sharing this observer; every kind behaves the same
   public final int kind;
   public final Disposable disposable;

   public DisposeOnNextObserver(Disposable disposable, int kind) {
      this.kind = kind;
      this.disposable = disposable;
   }

   @Override
   public final void accept(Object data) {
      // the first value ends the local subscription
      AppUtils.disposeQuietly(this.disposable);
   }
}
