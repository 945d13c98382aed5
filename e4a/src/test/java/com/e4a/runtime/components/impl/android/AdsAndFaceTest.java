/*
 * Runs three hosted components inside a Robolectric mainActivity and checks what each raises into
 * the shared Host log. The points wall raises its events at once, and the ad component posts its
 * results to the main looper. The face recognizer returns its results directly and is fed PNG
 * pictures built in memory.
 */
package com.e4a.runtime.components.impl.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.e4a.runtime.components.impl.android.n58.BaiduPointsWallImpl;
import com.e4a.runtime.components.impl.android.n61.YjfAdImpl;
import com.e4a.runtime.components.impl.android.n70.FaceRecognizerImpl;

import org.adver.score.scorewall.ScoreWallSDK;
import org.adver.score.sdk.YjfSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdsAndFaceTest {
    private final Host host = new Host();

    private String last() {
        // Results posted to the main looper reach host.events only after the looper is idled;
        // without this the check would read the previous event, or null.
        shadowOf(Looper.getMainLooper()).idle();
        return host.last();
    }

    /** A white PNG, with a dark block of that shade at x 50..99, y 20..59 when shade is not white. */
    private static byte[] picture(int shade) throws Exception {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                // The block covers 50 of the 200 columns and 40 of the 100 rows. Inside it, pixels
                // where x + y is a multiple of 7 stay white, so (56, 21) is white while (57, 21)
                // takes the shade.
                boolean face = x >= 50 && x < 100 && y >= 20 && y < 60 && (x + y) % 7 != 0;
                image.setRGB(x, y, face ? shade : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    @Test
    public void pointsWallAddsAndTakesPoints() {
        BaiduPointsWallImpl wall = new BaiduPointsWallImpl(host.activity);
        wall.初始化("sid", "sec");
        wall.展示积分墙();
        wall.增加积分(30);
        wall.减少积分(10);
        // The balance is 20 here, so taking 50 raises no event and leaves it at 20; the log holds
        // only the two changes.
        wall.减少积分(50);
        assertEquals(Arrays.asList("积分改变[30]", "积分改变[20]"), host.events);
        assertEquals(20, wall.查询积分());
    }

    @Test
    public void adScoreInterstitialsWallsAndClose() {
        YjfAdImpl ad = new YjfAdImpl(host.activity);
        ad.初始化广告("id", "key", "dev", "channel");
        ad.展示推荐墙();
        ad.展示积分墙();
        ad.查询积分();
        assertEquals("查询积分完毕[true, 0, 积分]", last());
        ad.消费积分(5);
        assertEquals("消费积分完毕[false, 0, 0, ]", last());
        ad.加载插屏广告();
        assertEquals("插屏加载完毕[false]", last());
        ad.展示插屏广告();
        assertEquals("插屏展示完毕[false]", last());
        // The SDK test hook grants 50 and raises the reward event; consuming 20 after that leaves
        // 30.
        ScoreWallSDK.grantForTest(50);
        assertEquals("获得积分奖励[50, 50, 积分]", last());
        ad.消费积分(20);
        assertEquals("消费积分完毕[true, 20, 30, 积分]", last());
        // The close count is kept by the SDK, not by this activity, so the check compares against
        // the count read before the destroy.
        int closes = YjfSDK.recordedCloses();
        host.controller.pause().stop().destroy();
        assertEquals(closes + 1, YjfSDK.recordedCloses());
    }

    /** Native graphics, so that the drawn box reaches the PNG. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void faceIsFoundMeasuredComparedAndBoxed() throws Exception {
        FaceRecognizerImpl face = new FaceRecognizerImpl(host.activity);
        face.初始化("key", "secret");
        byte[] picture = picture(0x202020);
        assertTrue(face.识别人脸(picture));
        // Sizes are percent of the picture: 50 of 200 columns is 25, 40 of 100 rows is 40, and the
        // centre (75, 40) becomes 37.5,40.
        assertEquals("25", face.取人脸宽度());
        assertEquals("40", face.取人脸高度());
        assertEquals("37.5,40", face.取人脸中心坐标());
        assertTrue(face.取人脸信息().contains("\"face_id\":\"" + face.取人脸id() + "\""));
        assertEquals("", face.取性别() + face.取年龄() + face.取左眼坐标());
        assertEquals("100.0", face.对比人脸(picture, picture));
        assertTrue(Double.parseDouble(face.对比人脸(picture, picture(0x909090))) < 100);

        BufferedImage boxed = ImageIO.read(new ByteArrayInputStream(face.捕捉人脸(picture, 0xFFFF0000)));
        // (50, 40) lies on the block's left edge at mid-height, where the frame is drawn. The
        // check accepts a strong red and a weak green channel rather than one exact colour.
        int edge = boxed.getRGB(50, 40);
        assertTrue(Integer.toHexString(edge), (edge >> 16 & 0xFF) > 0x60 && (edge >> 8 & 0xFF) < 0x40);
        assertEquals(0xFFFFFF, boxed.getRGB(10, 10) & 0xFFFFFF);

        byte[] blank = picture(0xFFFFFF);
        // An all-white picture is still accepted, but no face is found, so the measurements, the
        // id and any comparison with it are empty; bytes that are not an image give an empty
        // array.
        assertTrue(face.识别人脸(blank));
        assertEquals("", face.取人脸宽度() + face.取人脸中心坐标() + face.取人脸id());
        assertEquals("", face.对比人脸(blank, picture));
        assertArrayEquals(new byte[0], face.捕捉人脸(new byte[] {1, 2, 3}, 0xFFFF0000));
    }
}
