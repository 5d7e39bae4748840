package app.dispatch2;


import androidx.work.ListenableWorker;

import app.resource.Resource;

import app.eventstore.n_2;

import bj.o_2;

import ca.b_2;

import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker;
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker;
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker;
import com.talmetec.inreports.worker.workerchecker.WorkerCheckerWorker;

import dh.d_2;
import dh.u_2;
import dh.w_2;


import fa.c_2;

import java.io.File;
import java.util.List;

import jh.e_2;


import rb.h_2;


import ua.f_2;

/**
 * TaskDispatcher as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class TaskDispatcherUnconstructedParts {

    /**
     * Shared callback adapter: {@code kind} selects which behaviour runs for the wrapped {@code target}.
     */
    static final class TaskDispatcher implements
        w_2, e_2, b_2.a_2, n_2.d_2, n_2.b_2, c_2.b_2, h_2.a_2, ka.a_2.d_2,
        f_2.g_2, cf.a_2.a_3, sc.a_2, sc.h_2, d_2, o_2.b_2 {

    /**
     * The kind is set once by the constructor. Each method casts target to the type that kind
     * implies, so calling a method with a dispatcher of another kind throws ClassCastException.
     */
    public final int kind;
    public final Object target;


    public TaskDispatcher(FenmeTroWorker fenmeTroWorker) { this.kind = 0; this.target = fenmeTroWorker; }
    public TaskDispatcher(StoryViewerWorker storyViewerWorker) { this.kind = 1; this.target = storyViewerWorker; }
    public TaskDispatcher(u_2 emitter) { this.kind = 2; this.target = emitter; }
    public TaskDispatcher(DalnoTecWorker dalnoTecWorker) { this.kind = 3; this.target = dalnoTecWorker; }
    public TaskDispatcher(WorkerCheckerWorker workerCheckerWorker) { this.kind = 4; this.target = workerCheckerWorker; }
    public TaskDispatcher(s9.b_2 backend) { this.kind = 5; this.target = backend; }


    @Override
    public void d(Object obj) {
        switch (this.kind) {
            case 2: {
                u_2 emitter = (u_2) this.target;
                Resource resource = (Resource) obj;
                w.e_2.e(emitter, "$emitter");
                // Success and error are checked separately. A resource that is neither emits
                // nothing.
                if (resource.isSuccess()) {
                    ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.c_2());
                }
                if (resource.isError()) {
                    ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.a_3());
                    return;
                }
                return;
            }
        }
    }


    public TaskDispatcher(File file) {
        this.kind = 25;
        this.target = file;
    }


    public TaskDispatcher(List list) {
        this.kind = 24;
        this.target = list;
    }


}
}
