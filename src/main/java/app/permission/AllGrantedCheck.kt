/*
 * Gates a permission callback so that it runs only when the check over the requested permissions
 * finds none that is not granted.
 */
package app.permission

class AllGrantedCheck(
    private val permissions: Array<Permission>,
    private val callback: (PermissionResultMap) -> Unit
) : (PermissionResultMap) -> Unit {
    override fun invoke(resultMap: PermissionResultMap) {
        val anyNotGranted = permissions.any {
            resultMap.results[it] ?: error("Permission $it not in result map.") != PermissionState.GRANTED
        }

        // On any partial result nothing is called, so the wrapped callback never hears about
        // denials.
        if (!anyNotGranted) {
            callback.invoke(resultMap)
        }
    }
}
