/*
 * Shows the children of one category in a vertical list, requested on every resume with the "id"
 * extra passed by the launching screen. The activity observes the view model's state. Loading
 * toggles the dialog, errors go to handleError, and a successful SubCategoryModel sets the toolbar
 * title and replaces the adapter's list. Tapping a child opens CategoryDetailActivity with that
 * child's id and title.
 */
package com.tortarel.ui.category.subCategory

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.data.model.category.ChildrenModel
import com.tortarel.data.model.category.SubCategoryModel
import com.tortarel.data.state.State
import com.tortarel.ui.category.CategoryDetailActivity
import com.tortarel.ui.main.MainViewModel
import com.tortarel.utils.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubCategoryActivity : BaseActivity() {
    private lateinit var adapterSubCategory: SubCategoryAdapter
    private val viewModel by viewModel<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_category)
        // adapterSubCategory is a lateinit field that the observer registered in initViewModel
        // writes into, so initRV assigns it first.
        initRV()
        initViewModel()
        initToolbar()

    }
    private fun initToolbar(){
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }
    private fun initRV(){
        // Each tapped child is forwarded to clickItem, which builds the navigation intent.
        adapterSubCategory = SubCategoryAdapter {
            clickItem(it)
        }
        findViewById<RecyclerView>(R.id.rv_sub_category).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_sub_category).adapter = adapterSubCategory
    }
    private fun clickItem(item: ChildrenModel) {
        val intent = Intent(this, CategoryDetailActivity::class.java)
        // The keys "id" and "title" match the ones MainActivity sends, so CategoryDetailActivity
        // gets the same extras from either screen.
        intent.putExtra("id", item.id)
        intent.putExtra("title", item.title)
        startActivity(intent)
    }
    private fun initViewModel(){

        viewModel.state.observe(this) {
            // A success whose data is not a SubCategoryModel matches no inner branch, so it leaves
            // the title and list unchanged.
            when (it) {
                is State.LoadingState -> {
                    if (it.isLoading)
                        showDialog()
                    else
                        hideDialog()
                }
                is State.ErrorState -> {
                    handleError(it)

                }
                is State.SuccessObjectState<*> -> {
                    // The is check smart-casts data, so title and children are read without an
                    // explicit cast.
                    if (it.data is SubCategoryModel) {
                        val data = it.data
                        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).findViewById<TextView>(
                            R.id.custom_title
                        ).text = data.title
                        adapterSubCategory.update(data.children)

                    }
                }
            }
        }

    }
    override fun onResume() {
        super.onResume()
        // The extra is read on every resume, so coming back from a detail screen requests the list
        // again. Without an "id" extra, the request is made with -1.
        val id =  intent.getIntExtra("id", -1)
        viewModel.getSubCategory(id)

    }
}
