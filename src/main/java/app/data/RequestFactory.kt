/*
 * Implements StreamLoader by wrapping each load request, together with this factory, in a
 * TaskDispatcher and returning it as a SourceObservable.
 */
package app.data

import app.pritavik.ui.TaskDispatcher

import reactive.Observable2
import reactive.operators.SourceObservable

import remote.RemoteClient

import request.LoadRequest

import stream.StreamLoader
import stream.StreamResult

class RequestFactory(val upstream: RemoteClient) : StreamLoader {

    override fun load(request: LoadRequest): Observable2<StreamResult> {
        return SourceObservable(TaskDispatcher(request, this))
    }
}
