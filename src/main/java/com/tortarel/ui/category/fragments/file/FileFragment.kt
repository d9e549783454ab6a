/*
 * Shows the files of one category, chosen by the ids argument, and opens a tapped file in
 * FileOpenActivity. Once the activity is created, the list and its adapter are set up and the view
 * model's state is observed. Each onResume then asks the view model for the files, and the
 * observer turns loading, error and success states into the dialog, error handling, or an updated
 * list with its empty page.
 */
package com.tortarel.ui.category.fragments.file

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tortarel.R
import com.tortarel.data.model.category.CategoryFile
import com.tortarel.data.model.category.CategoryFileModel
import com.tortarel.data.state.State
import com.tortarel.ui.category.CategoryViewModel
import com.tortarel.utils.BaseFragment
import com.tortarel.utils.gone
import com.tortarel.utils.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

class FileFragment() : BaseFragment() {

    constructor(ids: Int) : this() {
        arguments = Bundle().apply { putInt("ids", ids) }
    }

    // Read from the arguments, which the fragment manager keeps when it re-creates the fragment.
    val ids: Int get() = requireArguments().getInt("ids")

    private lateinit var adapter: FileAdapter
    private val viewModel: CategoryViewModel by viewModel()
    /**
     * Puts the whole file in the intent under "file", which FileOpenActivity reads back with
     * getSerializableExtra, so the file must be storable as an intent extra.
     */
    private val openFile: (CategoryFile) -> Unit = { file: CategoryFile ->
        val intent = Intent(requireContext(), FileOpenActivity::class.java)
        intent.putExtra("file", file)
        requireContext().startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.file_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here, before onResume, so the adapter exists and the observer is attached before
        // getFile can deliver a state.
        init()
    }

    private fun init() {
        initRV()
        initViewModel()
    }

    private fun initRV() {
        requireView().findViewById<RecyclerView>(R.id.rv_files).layoutManager =
            LinearLayoutManager(requireContext())
        adapter = FileAdapter(openFile)
        requireView().findViewById<RecyclerView>(R.id.rv_files).adapter = adapter
    }

    private fun initViewModel() {
        // Bound to viewLifecycleOwner, so states are delivered only while the fragment's view
        // exists.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is State.LoadingState -> {
                    if (state.isLoading) showDialog()
                    else hideDialog()
                }
                is State.ErrorState -> handleError(state)
                is State.SuccessObjectState<*> -> {
                    val data = state.data
                    // Success states carrying any other payload are ignored here.
                    when (data) {
                        is CategoryFileModel -> {
                            // The empty page shows only while there are no files.
                            if (data.category_file.isNullOrEmpty())
                                requireView().findViewById<View>(R.id.incl_empty_page).visible()
                            else requireView().findViewById<View>(R.id.incl_empty_page).gone()
                            adapter.update(data.category_file)
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again after returning from an opened file.
        viewModel.getFile(ids)
    }
}
