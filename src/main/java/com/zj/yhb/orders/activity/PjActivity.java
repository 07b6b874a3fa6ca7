/*
 * Screen for rating a business and writing a comment, then sending both to the server. onCreate
 * binds the views, and init reads busid and orderid from the intent extras and wires the title bar
 * and the text-length counter. getData then posts busid with the user token and fills in the
 * business logo, name and address. The title bar's right action runs uploadData, which rejects
 * empty text, posts the rating and comment, and closes the screen when onResult lets the reply
 * through. Both callbacks are built on first use and reused afterwards, and every request is
 * tagged with this activity.
 */
package com.zj.yhb.orders.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

/**
 * @description:去评价
 */
public class PjActivity extends BaseActivity {
    /**
     * Its getRating value is sent unchanged as "grade" by uploadData.
     */
    @BindView(R.id.srb)
    SimpleRatingBar srb;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_pj)
    EditText et_pj;
    @BindView(R.id.tv_sl)
    TextView tv_sl;
    @BindView(R.id.rv_charter)
    RoundedImageView rv_charter;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Both are set in init from the extras; getData and uploadData only read them, so init must
     * run first.
     */
    String busid,orderId;
    /**
     * Each one stays null until its request is first made, then the same instance serves every
     * later request.
     */
    StringCallback dataCallBack,uploadCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pj);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        // init runs before getData because getData sends busid, which init sets.
        init();
        getData();
    }

    private void init() {
        // The extras are read with the keys "busid" and "orderid"; note the lower-case key behind
        // orderId.
        Bundle bundle=getIntent().getExtras();
        busid=bundle.getString("busid");
        orderId=bundle.getString("orderid");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This listener is the only path in this class that reaches uploadData.
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData();
            }
        });
        // Starts at "0/50" to match the empty field, since afterTextChanged only fires on later
        // edits.
        tv_sl.setText("0/50");
        et_pj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current character count against the fixed 50, for example
                // 12 characters gives "12/50".
                int length=s.length();
                tv_sl.setText(length+"/50");
            }
        });
    }

    //去评价数据
    private void getData(){
        // The callback is built once; later calls skip this block and reuse it.
        if(null==dataCallBack){
            dataCallBack =new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result=response.body();
                    LogUtil.e(tag,"=====去评价==="+result);
                    JSONObject json = JSON.parseObject(result);
                    // When onResult returns true the handler stops here, before "data" is read.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject jDetail=json.getJSONObject("data");
                    String logo=jDetail.getString("logo");
                    // The logo value is appended to the business image path; Picasso shows the
                    // placeholder while loading and the error image if loading fails.
                    Picasso.get().load("http://203.0.113.1:8080/FTP/business/"+logo).placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error).into(rv_charter);
                    String businessname=jDetail.getString("businessname");
                    tv_name.setText(businessname);
                    String address=jDetail.getString("businessadd");
                    // The business address goes into tv_type.
                    tv_type.setText(address);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure is logged and reported with the net_fail toast; the views
                    // keep their layout defaults.
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String url="http://203.0.113.1:8081/api/us/v1/goComment";
        HttpParams params=new HttpParams();
        // The token comes from the UserManager singleton and is sent with every request made here.
        params.put("token", UserManager.getInstance().getToken());
        params.put("busid",busid);
        LogUtil.e(tag,"=====去评价==="+"busid="+busid);
        // Tagging with this activity groups the request under it in OkGo.
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(dataCallBack);
    }

    /**
     * Returns false and shows a toast when StringUtil.isEmpty judges the comment text empty;
     * uploadData sends nothing in that case.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(et_pj.getText().toString())) {
            ToastUtil.shortshow(context, "留言不能为空");
            return false;
        }
        return true;
    }

    //上传数据
    private void uploadData(){
        if (!checkData()) {
            return;
        }
        if(null==uploadCallBack){
            uploadCallBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result=response.body();
                    LogUtil.e(result);
                    JSONObject json = JSON.parseObject(result);
                    if (onResult(json)) {
                        return;
                    }
                    // The screen closes only when onResult returned false; otherwise it stays open
                    // for another try.
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The bar's float rating is posted as is, with no rounding.
        float grade=srb.getRating();//评分
        HttpParams params=new HttpParams();
        params.put("busid",busid);
        params.put("grade",grade);
        params.put("replyMsg",et_pj.getText().toString());
        params.put("token", UserManager.getInstance().getToken());
        // The order id from the extras is posted under the key "useId".
        params.put("useId",orderId);
        OkGo.<String>post("http://203.0.113.1:8081/api/us/v1/toComment")
                .tag(this)
                .params(params)
                .execute(uploadCallBack);
    }
}
