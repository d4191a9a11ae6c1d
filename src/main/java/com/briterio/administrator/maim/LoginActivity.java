/*
 * Logs a user in from two text fields and routes to the password-recovery or registration screens.
 * The three endpoint URLs arrive as Intent extras and the device ID is read once in onCreate. A
 * valid form is posted through HttpAsyncHelper with this Activity as the callback, and data() or
 * error() handles the reply. On errcode 0 the returned uniquecode and the full response are saved
 * to SharedPreferences and the gesture-password setup screen opens.
 */
package com.briterio.administrator.maim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.briterio.administrator.maim.maimoncall.HttpAsyncHelper;
import com.briterio.administrator.maim.maimoncall.ResponseOncall;
import com.briterio.administrator.maim.utlils.ValidateAccountUtils;
import com.briterio.administrator.maim.way.pattern.CreateGesturePasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener,ResponseOncall{
  private TextView login,pw,register;
    private EditText loginuser,loginpw;
    /**
     * Request tags passed to HttpAsyncHelper and echoed back to data(), so one callback can tell
     * replies apart; only LOGIN is handled there.
     */
    private final static int LOGIN=1928309;
    private final static int RETRIEVEPWDURL=8795465;
    private final static int REGISTERURL=753753;
    /**
     * strurl, retrievepstr and registerstr are the login, password-recovery and registration URLs
     * supplied by the launching Intent; mcode is the device identifier sent with the login.
     */
    private String strurl,retrievepstr,mcode,registerstr;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        login= findViewById(R.id.login);
        pw=findViewById(R.id.pw);
        register=findViewById(R.id.register);
        loginpw=findViewById(R.id.loginpw);
        loginuser=findViewById(R.id.loginuser);
        //监听事件
        pw.setOnClickListener(this);
        register.setOnClickListener(this);
        login.setOnClickListener(this);
    //获取intent传递过来的值
        Intent intent = getIntent();
        strurl=intent.getStringExtra("url");
        Log.e("8989898998",strurl);
        retrievepstr=intent.getStringExtra("retrievepwdurl");
        registerstr=intent.getStringExtra("registerurl");

        // Read once here and reused for every login attempt from this screen.
        mcode=getImei();//IMEI码
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                String account = loginuser.getText().toString().trim();
                String password = loginpw.getText().toString().trim();
                /**
                 * 验证数据
                 * */
                if(ValidateAccountUtils.isEmpty(account)){
                    Toast.makeText(LoginActivity.this,"请输入账号...",Toast.LENGTH_LONG).show();
                }else if(ValidateAccountUtils.isMobileNO(account)||ValidateAccountUtils.isEmail(account)||ValidateAccountUtils.isuname(account)){
                    if(ValidateAccountUtils.isEmpty(password)){
                        Toast.makeText(LoginActivity.this,"请输入密码...",Toast.LENGTH_LONG).show();
                    }else{
                         /*限制密码位数*/
                        if(password.length()<6){
                            Toast.makeText(LoginActivity.this,"密码长度至少为6位",Toast.LENGTH_LONG).show();
                        }else if(password.length()>20){
                            Toast.makeText(LoginActivity.this,"密码最大长度为20位",Toast.LENGTH_LONG).show();
                        }else{

                            HttpAsyncHelper httpAsyncHelper=new HttpAsyncHelper();
                            RequestParams requestParams=new RequestParams();
                            // The server receives the form fields uname, pwd and mcode.
                            requestParams.put("uname",account);
                            requestParams.put("pwd",password);
                            requestParams.put("mcode", mcode);
                            httpAsyncHelper.AsyncHttpClientPost(LOGIN,strurl,requestParams);
                            // The callback is read only when a response handler fires, so
                            // registering it right after starting the post still routes the reply
                            // to data() or error() here.
                            httpAsyncHelper.setOncall(LoginActivity.this);
                        }
                    }
                }else{
                    Toast.makeText(LoginActivity.this, "请输入正确的账号", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.pw:
                // Both navigation buttons forward the URL this screen received under the same
                // extra key the target Activity reads.
                Intent intent = new Intent(LoginActivity.this, MemoryPWActivity.class);
                intent.putExtra("retrievepwdurl", retrievepstr);
                startActivity(intent);
                break;
            case R.id.register:
                Intent registerIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                registerIntent.putExtra("registerurl",registerstr);
                startActivity(registerIntent);
                break;
            default:
                break;
        }

    }
    //获取移动设备IMEI(International Mobile Equipment Identity)码
    public String getImei() {
        // Returns the telephony device ID that is sent as mcode with the login request.
        TelephonyManager telephonyManager=(TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    @Override
    public void data(String jsonstr, int tag) {
        switch (tag){
            case LOGIN://登录数据

                Log.e("1234596","login response received");
                try {
                    JSONObject jsonObject=new JSONObject(jsonstr);
                // errcode 0 is the only success value; any other value shows the invalid-account
                // message.
                int errcode= jsonObject.getInt("errcode");
                   if(errcode==0){
                    String code=jsonObject.getString("uniquecode");
                    // The preference file and the key are both named "uniquecode"; the raw
                    // response is also kept under "json" so later screens can read it.
                    SharedPreferences preferences=getSharedPreferences("uniquecode",MODE_PRIVATE);
                    SharedPreferences.Editor editor=preferences.edit();//获取编辑器
                    editor.putString("uniquecode",code);
                    editor.putString("json",jsonstr);
                    // commit() writes synchronously, so the saved values are in place before the
                    // next screen starts.
                    editor.commit();
                    Log.e("登陆","uniquecode saved");
                   Intent intent=new Intent(LoginActivity.this,CreateGesturePasswordActivity.class);
                    startActivity(intent);
                   }else{
                       Toast.makeText(this,"无效账号，请注册账号",Toast.LENGTH_LONG).show();
                   }
                } catch (JSONException e) {
                    // Raised for a malformed body or for a missing errcode or uniquecode key, in
                    // which case a data-error toast is shown.
                    e.printStackTrace();
                    Toast.makeText(this,"数据异常",Toast.LENGTH_LONG).show();
                }


                break;
                default:
                 break;
        }
    }

    @Override
    public void error() {
        // Called for any failed HTTP request; it is not told which tag failed.
        Toast.makeText(this,"数据异常，请稍后再试",Toast.LENGTH_LONG).show();
    }


}
