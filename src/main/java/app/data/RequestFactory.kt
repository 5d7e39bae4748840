package app.data

import app.pritavik.ui.TaskDispatcher

import io.reactivex.Single

import media.StreamRequest

import okhttp3.OkHttpClient

import stream.StreamLoader
import stream.StreamResult

class RequestFactory(@JvmField val okHttpClient: OkHttpClient) : StreamLoader {

    /**
     * Every load call builds a new Single around a TaskDispatcher holding this factory.
     */
    override fun load(request: StreamRequest): Single<StreamResult> {
        return Single.create(TaskDispatcher(request, this))
    }
}
