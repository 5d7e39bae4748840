package app.postdetail

import app.click.DisposableViewModel

/**
 * The post detail screen's view model (built by InstanceProvider); the screen keeps its data in
 * the fragment arguments, so it holds no state.
 */
class PostDetailDelegate : DisposableViewModel()
