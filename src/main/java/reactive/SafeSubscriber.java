/*
 * Wraps a downstream r_2 so that calls to it never overlap. The thread that finds done clear and
 * sets it delivers directly. A caller arriving meanwhile stores its value or end signal in queue,
 * and e drains the queue through emitLoop once its own delivery returns. terminated is volatile so
 * that the checks outside the lock see it; once it is set, later values are dropped and later
 * errors go to bi.a_2.c.
 */
package reactive;

import dh.r_2;

import gh.c_2;

import kh.b_2;

import yh.a_2;
import yh.d_2;

public final class SafeSubscriber<T> implements r_2<T>, c_2 {

  public final r_2<? super T> downstream;

  public c_2 upstream;

  public boolean done;

  public a_2<Object> queue;

  public volatile boolean terminated;

  public SafeSubscriber(r_2<? super T> actual) {
    this.downstream = actual;
  }

  @Override
  public void a() {
    if (terminated) {
      return;
    }
    synchronized (this) {
      if (terminated) {
        return;
      }
      if (done) {
        a_2<Object> q = queue;
        if (q == null) {
          q = new a_2<>(4);
          queue = q;
        }
        q.a(d_2.COMPLETE);
        return;
      }

      terminated = true;
      done = true;
    }

    downstream.a();
  }

  @Override
  public void b(Throwable t) {
    if (terminated) {
      bi.a_2.c(t);
      return;
    }
    boolean reportError;
    synchronized (this) {
      if (terminated) {
        reportError = true;
      } else {
        if (done) {
          terminated = true;
          a_2<Object> q = queue;
          if (q == null) {
            q = new a_2<>(4);
            queue = q;
          }
          // the error takes the first slot of the queue
          q.a[0] = new d_2.b_2(t);
          return;
        }

        terminated = true;
        done = true;
        reportError = false;
      }
    }

    if (reportError) {
      bi.a_2.c(t);
      return;
    }

    downstream.b(t);
  }

  @Override
  public void c(c_2 s) {
    // Only when b_2.i accepts s is it kept and this wrapper passed downstream, so downstream calls
    // to g and l reach upstream through it.
    if (b_2.i(this.upstream, s)) {
      this.upstream = s;
      downstream.c(this);
    }
  }

  @Override
  public void e(T t) {
    if (terminated) {
      return;
    }
    // A null value cancels upstream and is turned into an error, so downstream never receives
    // null.
    if (t == null) {
      upstream.g();
      b(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      return;
    }
    synchronized (this) {
      if (terminated) {
        return;
      }
      if (done) {
        a_2<Object> q = queue;
        if (q == null) {
          q = new a_2<>(4);
          queue = q;
        }
        q.a(t);
        return;
      }

      // done marks a delivery in progress, and emitLoop clears it once the queue is empty.
      done = true;
    }

    downstream.e(t);

    emitLoop();
  }

  void emitLoop() {
    for (;;) {
      a_2<Object> q;
      synchronized (this) {
        q = queue;
        if (q == null) {
          done = false;
          return;
        }
        queue = null;
      }

      // Each pass takes the whole queue under the lock and delivers it outside the lock, so values
      // queued during delivery are picked up on the next pass.
      boolean terminal = false;
      Object[] array = q.a;
      drain:
      while (array != null) {
        // A chunk holds up to four items in slots 0 to 3, and a null slot ends that chunk's items.
        for (int index = 0; index < 4; index++) {
          Object item = array[index];
          if (item == null) {
            break;
          }
          if (item == d_2.COMPLETE) {
            downstream.a();
            terminal = true;
            break drain;
          } else if (item instanceof d_2.b_2) {
            downstream.b(((d_2.b_2) item).o);
            terminal = true;
            break drain;
          } else if (item instanceof d_2.a_2) {
            downstream.c(null);
          } else {
            downstream.e((T) item);
          }
        }
        // the last slot links to the next chunk
        array = (Object[]) array[4];
      }

      if (terminal) {
        return;
      }
    }
  }

  @Override
  public void g() {
    upstream.g();
  }

  @Override
  public boolean l() {
    return upstream.l();
  }
}
