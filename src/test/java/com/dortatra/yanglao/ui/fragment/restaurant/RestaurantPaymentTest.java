/*
 * A meal payment is taken two ways. By face, recognise() logs in, allows the camera, takes the
 * given picture and submits it. By QR code, the amount is typed on the pay screen and a payment
 * code is scanned. Each check then reads the resulting screen's text, covering the payment split,
 * the home's updated figures and the refusal messages.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.click;
import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.current;
import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.RestaurantActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The restaurant administrator takes payment for a meal: by face and by the elderly person's QR
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantPaymentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** From the home's face button to the recognition result for this picture. */
    private RestaurantActivity recognise(File picture) throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        // Camera access is allowed before the face button is clicked, and the picture is taken
        // before submitting.
        Screens.allowCamera(home);
        click(home, R.id.ll_face_picture);
        Screens.takePicture(home, picture);
        click(home, R.id.btn_submit_picture);
        assertTrue(current(home) instanceof RestaurantRecognitionResultFragment);
        return home;
    }

    @Test
    public void payByFaceForTheSecondPersonOfARelative() throws Exception {
        RestaurantActivity home = recognise(new File(Screens.FACES, "rel-01.png"));
        ViewGroup rows = home.findViewById(R.id.recognition_result_ll);
        // The last row of the result list is the second person matched for the relative's picture.
        // The name and relation are separated by two spaces.
        ViewGroup second = (ViewGroup) rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("李德明  女婿", ((TextView) second.getChildAt(0)).getText().toString());
        click(second.getChildAt(0));
        assertTrue(text(home, R.id.recognition_result_tip_tv).startsWith("该老人当月已享受过0次爱心午餐"));

        click(home, R.id.recognition_result_repast_tv);
        assertTrue(current(home) instanceof RestaurantPayFragment);
        // Typing 15 without confirming already shows the split, 5.0 subsidy plus 10.0 from the
        // personal account. Typing nothing with confirm then submits it.
        Screens.type(home, "15", false);
        assertEquals("财政爱心午餐补贴： 5.0 元", text(home, R.id.restaurant_pay_subsidy_tv));
        assertEquals("个人充值账户扣款： 10.0 元", text(home, R.id.restaurant_pay_cost_tv));
        Screens.type(home, "", true);

        assertTrue(current(home) instanceof RestaurantPayResultFragment);
        assertEquals("收款成功 支付金额：15.0 元 个人账户扣款：10.0 元 财政补贴金额：5.0 元",
                text(home, R.id.pay_result_tv));
        click(home, R.id.pay_result_back_tv);
        assertTrue(current(home) instanceof RestaurantHomeFragment);
        // Starting from a fresh login's 1 elder and 15.00, this payment makes 2 elders and 15.00 +
        // 15.00 = 30.00.
        assertEquals("今日接待 2 位老人", text(home, R.id.tv_restaurant_home_reception));
        assertEquals("收入 30.00 元", text(home, R.id.tv_restaurant_home_income));
    }

    @Test
    public void aPictureWithoutAFace() throws Exception {
        RestaurantActivity home = recognise(Screens.flatPicture());
        assertEquals("图片中无人脸！", text(home, R.id.recognition_result_tv));
    }

    @Test
    public void anUnknownFace() throws Exception {
        RestaurantActivity home = recognise(Screens.unknownPicture());
        assertEquals("未找到匹配用户", text(home, R.id.recognition_result_tv));
    }

    @Test
    public void payByQrCode() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        click(home, R.id.btn_restaurant_home_01);
        Screens.type(home, "15", true);
        Screens.scan(home, "PAY-old-01-5c1d");
        assertTrue(current(home) instanceof RestaurantPayResultFragment);
        assertEquals("收款成功 支付金额：15.0 元 个人账户扣款：8.0 元 财政补贴金额：7.0 元",
                text(home, R.id.pay_result_tv));
    }

    @Test
    public void aQrCodeTooShortIsRefused() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        click(home, R.id.btn_restaurant_home_01);
        Screens.type(home, "15", true);
        // The code "PAY" is refused: the pay screen stays current and a dialog shows the
        // invalid-code message.
        Screens.scan(home, "PAY");
        assertTrue(current(home) instanceof RestaurantPayFragment);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("无效二维码", message.getText().toString());
    }
}
