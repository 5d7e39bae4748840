/*
 * Hands CyveDorDependencies to the CyveDor dialog; it has no logic.
 */
package cyvedor

import android.app.Application
import app.click.ViewModelWithDisposables

class CyveDorViewModel(
    app: Application,
    val cyveDorController: CyveDorDependencies
) : ViewModelWithDisposables(app)
