/*
 * Bottom sheet that lists the phone entries passed in its arguments and, on a tap, opens either a
 * WhatsApp chat or the dialer for that number, then dismisses itself. newInstance stores the title
 * and the PhoneModel list in the arguments bundle. onViewCreated locks the sheet against dragging
 * and fills the title and a PhoneAdapter from those arguments. Each row is a data-bound
 * ItemCallPhoneBinding whose click listener leads back to onPhoneClicked. On non-tablets, onResume
 * stretches the dialog's decor view to the screen height and makes its background transparent.
 */
package com.norvitix.android.ui.activity.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PhoneModel
import com.norvitix.android.ui.activity.widget.ItemClickListener
import unnamed.DialogCallPhoneBinding
import unnamed.ItemCallPhoneBinding
import unnamed.StringUtils
import unnamed.CommonUtils
import unnamed.WhatsAppHelper

class CallPhotoLayerDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val TITLE_KEY = "title"
        private const val PHONE_LIST_KEY = "phoneList"

        fun newInstance(title: String?, phoneList: ArrayList<PhoneModel>): CallPhotoLayerDialogFragment {
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            // Stored as a parcelable list so the arguments survive the fragment being recreated.
            args.putParcelableArrayList(PHONE_LIST_KEY, phoneList) // Directly pass the ArrayList<PhoneModel>
            val fragment = CallPhotoLayerDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The branch depends on displayNumber lowercased in the app locale containing "whatsapp",
         * while the action always uses item.number. For example, "WhatsApp 1234" opens a chat, and
         * "Office 1234" opens ACTION_DIAL with tel:1234.
         */
        private fun onPhoneClicked(fragment: CallPhotoLayerDialogFragment, item: PhoneModel, view: View) {
            val number = item.displayNumber.lowercase(NorviTixApplication.getInstance().getAppLocale())
            if(number.contains("whatsapp")) {
                WhatsAppHelper.openChat(item.number, "", fragment.binding.getRoot().context)
            } else {
                fragment.startActivity(Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${item.number}")
                })
            }
            // Dismisses after either action; the state-loss variant does not fail if state was
            // already saved while the new activity comes up.
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NormalBottomSheetDialog)
    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: DialogCallPhoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCallPhoneBinding.inflate(inflater, container, true)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        disableDragging()
        setupContent()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        // Tablets keep the default dialog size. On other devices the decor height is set to the
        // screen height, and a relayout is requested so the change takes effect.
        if(activity != null && !StringUtils.isTablet(activity)) {
            dialog?.window?.decorView?.layoutParams?.apply {
                height = CommonUtils.getScreenHeight(activity)
            }
            dialog?.window?.decorView?.requestLayout()
            dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    private fun disableDragging() {
        // prevent the sheet from being dragged up/down to collapse
        (view?.let {
            // Yields null when the fragment is not added, is detached, or the view has no parent,
            // and in each of those cases dragging stays enabled.
            if (isAdded && !isDetached) {
                it.parent?.let { parent ->
                    BottomSheetBehavior.from(parent as View)
                }
            } else {
                null
            }
        })?.apply {
            isDraggable = false
        }
    }

    private fun setupContent() {
        // The fragment is captured so the companion's onPhoneClicked can use its binding,
        // startActivity and dismissal.
        val fragment = this
        val adapter = PhoneAdapter(ItemClickListener { item: PhoneModel, view: View ->
            onPhoneClicked(fragment, item, view)
        })
        binding.recyclerView.adapter = adapter

        arguments?.getString(TITLE_KEY)?.let {
            binding.titleText.text = it
        }
        // Missing arguments leave the title at its layout text and the list empty.
        arguments?.getParcelableArrayList<PhoneModel>(PHONE_LIST_KEY)?.let {
            adapter.submitList(it)
        }
    }

    inner class PhoneAdapter(val clickListener: ItemClickListener<PhoneModel>) :
        ListAdapter<PhoneModel, PhoneAdapter.PhoneViewHolder>(object:
            DiffUtil.ItemCallback<PhoneModel>() {
            /**
             * Identity and content both use plain PhoneModel equality, so a change in any field
             * makes DiffUtil treat the entry as a removal plus an insertion rather than a content
             * update.
             */
            fun isSameItem(oldItem: PhoneModel, newItem: PhoneModel): Boolean {
                return oldItem == newItem
            }

            fun isSameContent(oldItem: PhoneModel, newItem: PhoneModel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: PhoneModel,
                newItem: PhoneModel
            ): Boolean {
                return isSameItem(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: PhoneModel,
                newItem: PhoneModel
            ): Boolean {
                return isSameContent(oldItem, newItem)
            }


        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
            return inflateViewHolder(parent, viewType)
        }

        fun inflateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
            return PhoneViewHolder(ItemCallPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The row binding gets the parent's context as lifecycle owner only if that
                // context is a LifecycleOwner; otherwise it gets null.
                lifecycleOwner = parent.context as? LifecycleOwner
            })
        }

        override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
            bindItem(holder, position)
        }

        fun bindItem(holder: PhoneViewHolder, position: Int) {
            holder.bind(getItem(position), clickListener)
        }

        inner class PhoneViewHolder(val itemBinding: ItemCallPhoneBinding): RecyclerView.ViewHolder(itemBinding.getRoot()) {
            fun bind(item: PhoneModel, clickListener: ItemClickListener<PhoneModel>) {
                itemBinding.setClickListener(clickListener)
                itemBinding.setPhone(item)
                // Applies the new item at once, so a recycled row never shows the previous phone
                // even briefly.
                itemBinding.executePendingBindings()
            }
        }
    }
}
