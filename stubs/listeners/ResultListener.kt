// Stand-in for an ad SDK's load-result listener (the SDK is not served by the Maven registry): told
// the outcome of one load.
package listeners

import loading.LoadResult

interface ResultListener {
    fun onResult(result: LoadResult)
}
