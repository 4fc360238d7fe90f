package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Lifecycle callbacks forwarded from a host fragment.
 */
interface FragmentDelegate {
    /**
     * Call when an activity attached to this fragment
     *
     * @param activity Activity which attached
     *
     * @see android.app.Fragment.onAttach
     */
    fun onAttach(activity: Activity)

    /**
     * Call when the fragment is inflated from a layout
     *
     * @see android.app.Fragment.onInflate
     */
    fun onInflate(inflater: Activity, attributeSet: AttributeSet, savedInstanceState: Bundle?)
    /**
     * Call when fragment created
     */
    fun onCreate(savedInstanceState: Bundle?)
    /**
     * Call when the host fragment creates its view
     *
     * @see android.app.Fragment.onCreateView
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    /**
     * Call when activity wants to keep this fragment's state
     *
     * @see Fragment.onSaveInstanceState
     */
    fun onSaveInstanceState(savedInstanceState: Bundle)
    /**
     * Call when low memory
     *
     * @see Fragment.onLowMemory
     */
    fun onLowMemory()
    /**
     * Call when the fragment's arguments are set.
     *
     * @param arguments The fragment's arguments.
     */
    fun setArguments(arguments: Bundle?)
    /**
     * Call when the host fragment destroys its view; pairs with onCreateView.
     */
    fun onDestroyView()

    /**
     * Call to give this delegate the callback it reports back through.
     */
    fun setCallback(callback: DelegateCallback)
    /**
     * Call when the host fragment is destroyed.
     */
    fun onDestroy()
    /**
     * Call in step with the host fragment's onStart.
     */
    fun onStart()
    /**
     * Call in step with the host fragment's onStop.
     */
    fun onStop()
    fun onResume()
    fun onPause()
    /**
     * Call when the host enters ambient mode.
     */
    fun onEnterAmbient(savedInstanceState: Bundle?)
    /**
     * Call when the host leaves ambient mode.
     */
    fun onExitAmbient()
}
