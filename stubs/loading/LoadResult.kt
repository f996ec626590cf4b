// Stand-in for an ad SDK's load result (the SDK is not served by the Maven registry).
package loading

open class LoadResult
