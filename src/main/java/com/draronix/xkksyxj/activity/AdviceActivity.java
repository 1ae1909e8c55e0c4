/*
 * Collects a feedback report and posts it. Four tabs set the problem type, the detail field shows
 * a live length count, and a three-column grid lists the picked pictures with an add tile at the
 * end. The picker result and the delete buttons both keep that tile rule. submit reads each
 * picture as Base64, sends everything in one request and opens the success page when the backend
 * answers code 0.
 */
package com.draronix.xkksyxj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivityAdviceBinding;
import com.draronix.xkksyxj.databinding.ItemPicBinding;
import com.draronix.xkksyxj.entity.PicBean;
import com.draronix.xkksyxj.it.MyCallBack;
import com.draronix.xkksyxj.marketUtil.BaseResult;
import com.lcw.library.imagepicker.ImagePicker;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback page: problem type, detail, up to three pictures and a contact, sent to the backend.
 */
public class AdviceActivity extends AppCompatActivity {
    /**
     * Request code shared by the picker launch and onActivityResult.
     */
    private static final int REQUEST_PICK = 102;
    /**
     * Most pictures kept, and also the grid's column count, so every tile fits one row.
     */
    private static final int MAX_PIC = 3;
    ActivityAdviceBinding binding;
    /**
     * 1 to 4 from the chosen tab: the third tab gives 3.
     */
    private int type = 1;
    /**
     * Pictures in pick order, plus one add tile at the end while fewer than MAX_PIC are picked;
     * the adapter shows this list directly.
     */
    private final List<PicBean> pics = new ArrayList<>();
    private PicAdapter adapter;

    public static void launch(Context context) {
        Intent starter = new Intent(context, AdviceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advice);
        binding.pcBack.setOnClickListener(v -> finish());
        TextView[] styles = {binding.anStyle1, binding.anStyle2, binding.anStyle3, binding.anStyle4};
        for (int i = 0; i < styles.length; i++) {
            int index = i;
            styles[i].setOnClickListener(v -> selectType(styles, index));
        }
        // Sets the default type and its highlight before any tap.
        selectType(styles, 0);
        binding.etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.wzProblemNum.setText(s.length() + "/200");
            }
        });
        // The list starts with only the add tile.
        pics.add(new PicBean(null, true));
        adapter = new PicAdapter();
        binding.recycPic.setLayoutManager(new GridLayoutManager(this, MAX_PIC));
        binding.recycPic.setAdapter(adapter);
        binding.anPull.setOnClickListener(v -> submit());
    }

    //问题类型，选中的高亮
    private void selectType(TextView[] styles, int index) {
        type = index + 1;
        for (int i = 0; i < styles.length; i++) {
            styles[i].setBackgroundResource(i == index ? R.drawable.bg_text_choose : R.drawable.bg_text_cancel);
            styles[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.white : R.color.main_black));
        }
    }

    private void submit() {
        String content = binding.etDetail.getText().toString().trim();
        // The detail is required after trimming; the contact may be empty.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入问题描述", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> pictures = new ArrayList<>();
        for (PicBean bean : pics) {
            // The add tile has no path and is skipped; an unreadable file returns null and is left
            // out, so fewer pictures than shown may be sent.
            String base64 = bean.isToAdd() ? null : toBase64(bean.getPath());
            if (base64 != null) {
                pictures.add(base64);
            }
        }
        EasyHttp.post("/renren-api/api/feedback")
                .bindLife(this)
                .params("packageName", getPackageName())
                .params("type", type)
                .params("content", content)
                .params("contact", binding.etLianxiInfo.getText().toString().trim())
                .json("pictures", pictures)
                .execute(new MyCallBack<BaseResult>(this) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Only code 0 moves on; this form finishes, so going back from the success
                        // page skips it.
                        if (result.getCode() == 0) {
                            AdviceSuccActivity.launch(AdviceActivity.this);
                            finish();
                        } else {
                            Toast.makeText(AdviceActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(AdviceActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static String toBase64(String path) {
        // Reads the whole file into memory in 8 KB steps; NO_WRAP keeps the Base64 on one line,
        // and any IOException gives null.
        try (InputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the list unchanged.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            for (String path : data.getStringArrayListExtra("selectItems")) {
                // Each picture goes in before the add tile while there is room. With [p1, add],
                // picking three adds two and drops the third.
                if (pics.size() <= MAX_PIC) {
                    pics.add(pics.size() - 1, new PicBean(path, false));
                }
            }
            // A full list loses its add tile, so no more pictures can be picked.
            if (pics.size() > MAX_PIC) {
                pics.remove(pics.size() - 1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    //图片列表，最后一项为添加
    private class PicAdapter extends RecyclerView.Adapter<PicAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            ItemPicBinding itemBinding;

            Holder(ItemPicBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PicBean bean = pics.get(position);
            holder.itemBinding.ivDelete.setVisibility(bean.isToAdd() ? View.GONE : View.VISIBLE);
            if (bean.isToAdd()) {
                // Clearing Glide first stops a pending load on a recycled holder from replacing
                // the add icon.
                Glide.with(AdviceActivity.this).clear(holder.itemBinding.ivPic);
                holder.itemBinding.ivPic.setImageResource(R.mipmap.ic_add_pic);
                holder.itemBinding.ivPic.setOnClickListener(v -> ImagePicker.getInstance()
                        .showCamera(false)
                        .showVideo(false)
                        .filterGif(false)
                        .setTitle("选择图片")
                        .start(AdviceActivity.this, REQUEST_PICK));
            } else {
                Glide.with(AdviceActivity.this).load(bean.getPath()).into(holder.itemBinding.ivPic);
                // A recycled holder may still carry the picker listener, so picture tiles clear
                // it.
                holder.itemBinding.ivPic.setOnClickListener(null);
            }
            holder.itemBinding.ivDelete.setOnClickListener(v -> {
                // Removing a picture from a full list brings the add tile back at the end; when
                // the tile is already there, nothing is added.
                pics.remove(bean);
                if (!pics.get(pics.size() - 1).isToAdd()) {
                    pics.add(new PicBean(null, true));
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }
}
