/*
 * Shows a fixed-size centered dialog listing dialing codes from the IsdCode table and narrows the
 * list as the user searches. Construction inflates the layout, connects the adapter, fills the
 * list once from the search field's current text, then attaches the text watcher and the clear
 * button. filterCountries rebuilds the shared countries list from a fresh query and gives it to
 * the adapter. A tapped row goes to mListener and the dialog closes, so mListener must be assigned
 * before any row is tapped.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogCountryBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ISDCodeBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.DatabaseHelper
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CountryDialogAdapter
import util.DensityUtil

class CountryCodeDialog(context: Context) : DialogHolder(context), View.OnClickListener, OnItemClickListener {

    @JvmField
    val binding: DialogCountryBinding =
        DialogCountryBinding.inflate(LayoutInflater.from(context))

    private val mDBHelper: DatabaseHelper
    lateinit var mListener: OnCountrySelectedListener

    private val countries = ArrayList<ISDCodeBean>()
    private val mAdapter: CountryDialogAdapter

    init {
        // The cast requires the holder's dialog to be a CenterDialog; any other type throws a
        // ClassCastException here.
        val dialog = dialog as CenterDialog
        dialog.setContentView(
            binding.root, ViewGroup.LayoutParams(
                DensityUtil.dp2px(283.0f),
                DensityUtil.dp2px(386.0f)
            )
        )

        mDBHelper = DatabaseHelper.getInstance(context)

        mAdapter = CountryDialogAdapter(R.layout.item_country_dialog, countries)
        binding.rvCountryDialog.layoutManager = LinearLayoutManager(context)
        binding.rvCountryDialog.adapter = mAdapter
        // Item clicks are delivered to onItemClick
        mAdapter.setOnItemClickListener(this)
        // The field is normally empty at this point, which takes the unfiltered branch and lists
        // every row.
        filterCountries(binding.etCountryDialogSearch.text.toString())

        val searchTextWatcher = SearchTextWatcher(this)
        binding.etCountryDialogSearch.addTextChangedListener(searchTextWatcher)
        binding.ivCountryDialogClear.setOnClickListener(this)
    }

    @SuppressLint("Range")
    fun filterCountries(query: String) {
        // The adapter was built on this same list, so it is emptied before the new rows are added.
        countries.clear()
        var sql = "select * from IsdCode order by isd_code asc;"
        val args: Array<String>?

        if (query.isEmpty()) {
            args = null
        } else {
            // Wrapping the query in % makes LIKE match it anywhere in the column, so "us" becomes
            // "%us%", and the same bound value is checked against all three columns.
            val s = "%$query%"
            sql =
                "select * from IsdCode where isd_code like ? or country_short like ? or country_full like ? order by isd_code asc;"
            args = arrayOf(s, s, s)
        }

        val cursor = mDBHelper.readableDatabase.rawQuery(sql, args)
        try {
            // moveToFirst returns false on an empty result, which leaves the list empty.
            if (cursor.moveToFirst()) {
                val count = cursor.count
                for (i in 0 until count) {
                    cursor.moveToPosition(i)
                    val isoCode = cursor.getString(cursor.getColumnIndex("isd_code"))
                    val countryShort = cursor.getString(cursor.getColumnIndex("country_short"))
                    val countryFull = cursor.getString(cursor.getColumnIndex("country_full"))
                    // The stored code gets a "+" prefix, so 44 is shown as "+44".
                    countries.add(ISDCodeBean("+$isoCode", countryShort, countryFull))
                }
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close()
        }
        mAdapter.setList(countries)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which is the most recent filtered list.
        mListener.onCountrySelected(mAdapter.data[position])
        dismissDialog()
    }

    override fun onClick(v: View?) {
        // Only the clear button uses this handler: it empties the field and then queries again,
        // which restores the full list.
        binding.etCountryDialogSearch.setText("")
        filterCountries(binding.etCountryDialogSearch.text.toString())
    }

    interface OnCountrySelectedListener {
        fun onCountrySelected(country: ISDCodeBean)
    }

}
