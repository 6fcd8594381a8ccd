/*
 * Shows a book's catalogue, given as HTML, in a text view. setData parses the HTML on an IO
 * thread, loading each image synchronously through Glide at its intrinsic size, and delivers the
 * result on the main thread. A progress bar stays visible from subscription until completion or
 * error, and on error a fixed message takes the place of the catalogue.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.databinding.FragmentBookDetailCatalogBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public class BookDetailCatalogFragment extends BaseBindingFragment<FragmentBookDetailCatalogBinding> {

    public static BookDetailCatalogFragment newInstance() {
        BookDetailCatalogFragment detailCatalogFragment = new BookDetailCatalogFragment();
        return detailCatalogFragment;
    }

    @Override
    protected FragmentBookDetailCatalogBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBookDetailCatalogBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {

    }

    public void setData(String catalog) {
        Observable.create((ObservableOnSubscribe<Spanned>) emitter -> {
            Html.ImageGetter imageGetter = source -> {
                // source 为 img 标签中的图片地址
                // 这里同步去请求 图片
                Drawable drawable = null;
                try {
                    // Blocks until Glide finishes the load, which is why the whole parse runs on
                    // Schedulers.io().
                    drawable = Glide.with(context).load(source).submit().get();
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                // Returns null when the load failed, leaving that case to Html.fromHtml.
                return drawable;
            };
            Spanned sapnned;
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                // On API 24 and up, the separator flags end each div, heading, list, list item,
                // blockquote and paragraph with a single line break instead of a blank line.
                sapnned = Html.fromHtml(catalog, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,imageGetter, null);
            } else {
                sapnned = Html.fromHtml(catalog, imageGetter, null);
            }
            emitter.onNext(sapnned);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(bindAutoDispose()).subscribe(new Observer<CharSequence>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown on subscribe and hidden in onComplete or onError, so it spans the whole
                // parse.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(CharSequence charSequence) {
                binding.tvBookCatalogDetails.setVisibility(View.VISIBLE);
                binding.tvBookCatalogDetails.setText(charSequence);
            }

            @Override
            public void onError(Throwable e) {
                // A parse failure hides the progress bar and shows a fixed message instead of the
                // catalogue.
                binding.progressBar.setVisibility(View.GONE);
                binding.tvBookCatalogDetails.setVisibility(View.VISIBLE);
                binding.tvBookCatalogDetails.setText("暂时无法显示教材简介 请联系管理员");
            }

            @Override
            public void onComplete() {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
