/*
 * Shows staff members for the list type passed in arguments. It loads the list from StaffViewModel
 * on every resume and on pull-to-refresh. Results go to a StaffAdapter as a diffed update, and
 * tapping an item opens EditStaffActivity for that staff member. Each load's subscription is bound
 * to ON_DESTROY, and the refresh spinner is stopped on both success and error.
 */
package app.staff.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentStaffListBinding
import app.merchant.service.StaffViewModel
import app.ui.decoration.SpacingDecoration
import com.prilator.bgw.merchant.adapter.staff.StaffAdapter
import com.prilator.bgw.merchant.data.Staff
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.staff.EditStaffActivity
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class StaffListFragment : Fragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    private val viewModel: StaffViewModel by lazy {
        ViewModelProvider(this).get(
            StaffViewModel::class.java
        )
    }
    private lateinit var binding: FragmentStaffListBinding
    private lateinit var adapter: StaffAdapter
    /**
     * Stays 0 when there are no arguments, since Bundle.getInt returns 0 for a missing key.
     */
    private var listType: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            listType = it.getInt("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStaffListBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Safe to use the adapter here because onViewCreated, where it is set, runs before
        // onResume. Reloading on every resume also refreshes the list after returning from
        // EditStaffActivity.
        loadStaff()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipe.setOnRefreshListener { loadStaff() }

        adapter = StaffAdapter().apply {
            // The adapter's position is passed to getItem, so the editor receives the Staff object
            // shown in that row.
            setOnItemClickListener { _, _, position ->
                EditStaffActivity.start(requireContext(), getItem(position))
            }
        }
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(
            SpacingDecoration.SpacingBuilder()
                .setUniform(10f).build()
        )
    }

    private fun loadStaff() {
        // The subscription is disposed at ON_DESTROY. Overlapping loads from resume and refresh
        // each deliver their own onNext.
        viewModel.getStaffList(listType).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<List<Staff>>() {
            override fun onNext(t: List<Staff>) {
                // A mutable copy is passed because setDiffNewData expects a MutableList. It diffs
                // the copy against the current items.
                adapter.setDiffNewData(t.toMutableList())
                binding.swipe.isRefreshing = false
            }

            override fun onError(e: Throwable) {
                // The inherited ToastObserver handling runs before the spinner is cleared.
                super.onError(e)
                binding.swipe.isRefreshing = false
            }
        })
    }

    companion object {
        @JvmStatic fun newInstance(type: Int): StaffListFragment {
            val fragment = StaffListFragment()
            val args = Bundle()
            // Stored under "type", the same key onCreate reads back into listType.
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
