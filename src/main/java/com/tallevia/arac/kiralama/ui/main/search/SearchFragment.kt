package com.tallevia.arac.kiralama.ui.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.databinding.FragmentSearchBinding

class SearchFragment : BaseVMFragment<SearchViewModel>() {

    private lateinit var binding: FragmentSearchBinding

    override fun getViewModel(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }
}
