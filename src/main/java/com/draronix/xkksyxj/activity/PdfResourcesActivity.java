/*
 * Requests the PDF list for this package from the server, downloads the first entry on a worker
 * thread and displays the stream in pdView, scrolling vertically and fitted to width. onCreate
 * sets up the binding and rootView before BaseActivity.onCreate runs, then initData starts the
 * request. Request errors are ignored and download errors are only printed, so a failure leaves
 * the view empty.
 */
package com.draronix.xkksyxj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.BaseActivity;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivityResourcesBinding;
import com.draronix.xkksyxj.entity.PdfEntity;
import com.draronix.xkksyxj.it.InterfaceUrl;
import com.draronix.xkksyxj.it.MyCallBack;
import com.draronix.xkksyxj.util.pdfview.listener.OnLoadCompleteListener;
import com.draronix.xkksyxj.util.pdfview.listener.OnLongPressListener;
import com.draronix.xkksyxj.util.pdfview.listener.OnPageChangeListener;
import com.draronix.xkksyxj.util.pdfview.util.FitPolicy;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfResourcesActivity extends BaseActivity {
    private ActivityResourcesBinding viewBinding;
    String questType, examinationType;


    public static void start(Context context) {
        Intent starter = new Intent(context, PdfResourcesActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // rootView is assigned from the binding before super.onCreate, so it is already set when
        // BaseActivity.onCreate executes.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_resources);
        rootView = viewBinding.myRoot;
        super.onCreate(savedInstanceState);
        initData();

   }

    protected void initData() {
        getQList();
    }

    private void getQList() {
        // The package name is sent as a JSON body field; the reply is parsed into PdfEntity by
        // MyCallBack.
        EasyHttp.post("/renren-api/api/getSysPdf")
                .bindLife(this)
                .json(InterfaceUrl.getPdf.packAgeName, getPackageName())
                .execute(new MyCallBack<PdfEntity>(this) {
                    @Override
                    public void onSuccess(PdfEntity entity) {
                        // Only the first entry's URL is used; an empty list shows nothing.
                        if (entity.getData().isEmpty()) {
                            return;
                        }
                        String pdfUrl = entity.getData().get(0).getUrl();
                        // The download runs on a new thread because blocking network calls on the
                        // Android main thread throw NetworkOnMainThreadException.
                        new Thread(() -> {
                            try {
                                URL url = new URL(pdfUrl);
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                // setConnectTimeout takes milliseconds, so connecting fails after
                                // 3000 ms, that is three seconds; no read timeout is set.
                                connection.setConnectTimeout(3000);
                                // The open response stream is passed straight to loadPdf, which
                                // hands it to fromStream.
                                InputStream is = connection.getInputStream();
                                loadPdf(is);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }).start();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });

    }




    /**
     * Called on the download thread with the open stream; the load, page-change and long-press
     * listeners are all empty, so no state is kept about the pages.
     */
    private void loadPdf(InputStream is) {
        // 在PDFView中显示PDF文件
        viewBinding.pdView.fromStream(is)//设置pdf文件流
                .enableSwipe(true) // 允许翻页
                .swipeHorizontal(false)// 设置滚动方向，false 垂直滚动
                .enableDoubletap(true)// 设置是否允许通过双击放大
                .defaultPage(0)// 设置默认显示第一页
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })// 监听pdf文件加载完成
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                    }

                })// 监听页面切换
                .onLongPress(new OnLongPressListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        //长摁事件
                    }
                }) // 设置长按事件
                .enableAnnotationRendering(false)// 不渲染注释
                .password("123456") // 设置 PDF 文档密码
                .scrollHandle(null) // 不显示滚动手柄
                .enableAntialiasing(true) // 启用防锯齿
                .spacing(0) // 设置页面之间的间距，单位是dp

                .autoSpacing(false) // 不自动调整页面之间的间距
                .pageFitPolicy(FitPolicy.WIDTH)// 设置页面适合模式：调整到宽度
                .fitEachPage(false) // 按整个文档而不是每页适配视图
                .pageSnap(false) // 关闭每页对齐
                .pageFling(false) // 关闭页面翻转
                .nightMode(false) // 关闭夜间模式
                .load();
    }

}
