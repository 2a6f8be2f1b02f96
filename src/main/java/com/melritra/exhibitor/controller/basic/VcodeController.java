/*
 * Produces a click-in-order image captcha and checks the clicks. The GET handler loads a random
 * background and draws five random characters at shuffled positions. It stores the coordinates of
 * four of them in Redis under the session id and streams the picture with a hint bar listing those
 * four in order. The POST handler reads and clears that list for the same session. It accepts only
 * if four submitted "x_y" points each fall near the stored point at the same index, and then
 * records the client IP in Redis. Of the remaining helpers, the handlers call only getBackGround
 * and the character generators.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.redis.RedisManager;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;

import org.apache.commons.lang.StringUtils;
import org.example.common.domain.R;
import org.example.common.util.IpUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "验证码")
@RestController
public class VcodeController extends BaseController {

    @Autowired
    private RedisManager redisManager;


    /**
     * Appended to the session id to form the Redis key shared by the image and verify handlers, so
     * both calls must come from the same session.
     */
    private static final String KEY = "randomCode";

    // 过期时间
    private static final Integer EXPIRES_TIME = 1800;
    //错误数量
    private static final int ERROR_AMOUNT = 30;

    /**
     * These are the five slot numbers. They are shuffled per image so each character lands in a
     * different one of the five regions in the drawing loop, and arr.length sets how many
     * characters are drawn.
     */
    private static Integer arr[] = new Integer[]{1, 2, 3, 4, 5};
    /**
     * Each character's color is picked from these independently, so two characters can share a
     * color.
     */
    private static Color[] colors = {Color.magenta, Color.green, Color.red, Color.orange, Color.pink};

    // 背景图片的地址前缀，替换下列地址中的前缀
    @Value("${vcode.backgroundUrl}")
    private String backgroundUrl;

    /**
     * Only the file name of each entry matters at runtime, because getBackGround replaces the
     * shared prefix with the configured backgroundUrl before loading.
     */
    private static String backgrouds[] = {
            "https://assets.example/exhibitorApi/vcodeBackGround/01.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/02.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/03.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/04.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/05.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/06.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/07.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/08.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/09.jpg",
            "https://assets.example/exhibitorApi/vcodeBackGround/10.jpg",
    };

    /**
     * 获取背景和验证码打成图片
     */
    @GetMapping
    @ExculdeLogin
    public void readUsingImageReaderBigcH(@ApiParam("lang") String lang) {
        // Declared outside the try so the finally block can close the response stream whether or
        // not writing succeeded.
        ServletOutputStream outStream = null;
        try {
            BufferedImage image = getBackGround();
            int height = image.getHeight();

            Graphics graphics = image.getGraphics();
            graphics.setColor(Color.red);
            graphics.setFont(new Font("宋体", Font.BOLD, 30));

            StringBuilder sb = new StringBuilder();
            int x = 0, y = 0;
            Random random = new Random();
            // Shuffling a copy leaves the static arr unchanged between requests and gives each of
            // the five characters a distinct slot.
            List<Integer> intList = new ArrayList<>(Arrays.asList(arr));
            Collections.shuffle(intList);
            List<String> codeList = new ArrayList<>();
            // num lies in 1..5, the same range as the slot numbers, so exactly one drawn character
            // is a decoy. The decoy is neither shown in the hint nor stored, which leaves the four
            // entries that verify requires.
            int num = random.nextInt(arr.length) + 1;
            for (int i = 0; i < arr.length; i++) {
                String ch = "";
                // A blank lang or "zh" draws Chinese characters, and any other value draws
                // uppercase Latin letters. The hint text below follows the same choice.
                if (org.apache.commons.lang.StringUtils.isBlank(lang) || "zh".equals(lang)) {
                    ch = getRandomChineseChar();
                } else {
                    ch = getRandomLetter();
                }
                int place = intList.get(i);
                // Each slot maps to a random point inside a fixed box; for slot 1, x is 60..79 and
                // y is 40..49. These are drawString positions, so y is the text baseline.
                if (place == 1) {//左上
                    x = new Random().nextInt(20) + 60;
                    y = new Random().nextInt(10) + 40;
                }
                if (place == 2) {//左下
                    x = new Random().nextInt(40) + 60;
                    y = new Random().nextInt(50) + 80;
                }
                if (place == 3) {//中间
                    x = new Random().nextInt(20) + 160;
                    y = new Random().nextInt(10) + 200;
                }
                if (place == 4) {//右上
                    x = new Random().nextInt(20) + 200;
                    y = new Random().nextInt(30) + 50;
                }
                if (place == 5) {//右下
                    x = new Random().nextInt(30) + 350;
                    y = new Random().nextInt(50) + 200;
                }
                graphics.setColor(colors[random.nextInt(colors.length)]);
                graphics.drawString(ch, x, y);
                // Characters are recorded in drawing order, which is the shuffled order, and sb
                // receives them in the same order. The hint therefore shows the click order that
                // verify checks index by index.
                if (place != num) {
                    sb.append(ch);
                    codeList.add(x + "_" + y);
                }
            }

            // The session id ties this image to the later verify call. The stored value is a list
            // such as ["65_44", "210_63", ...].
            String sessionid = request.getSession().getId();

            // Writing the list replaces any earlier captcha for this session, so only the newest
            // image can be verified.
            redisManager.set(sessionid + KEY, codeList, EXPIRES_TIME);

            int height2 = 30;
            BufferedImage bi = new BufferedImage(image.getWidth(), height2, BufferedImage.TYPE_INT_RGB);
            Graphics gra = bi.getGraphics();
            gra.setColor(Color.WHITE);
            gra.fillRect(0, 0, bi.getWidth(), bi.getHeight());
            Font font = new Font("宋体", Font.BOLD, 20);
            gra.setFont(font);
            gra.setColor(Color.BLACK);
            // 绘制提示文字，参数依次为文字、x轴、y轴
            if (org.apache.commons.lang.StringUtils.isBlank(lang) || "zh".equals(lang)) {
                // The x offset centers a hint assumed to be 13 font-sizes wide. For a
                // 530-pixel-wide background it is (530 - 13*20)/2 = 135, and y = 30/2 + 20/2 = 25
                // puts the baseline inside the 30-pixel bar.
                gra.drawString("按顺序点击：【" + sb.toString() + "】", (bi.getWidth() - 13 * font.getSize()) / 2, bi.getHeight() / 2 + font.getSize() / 2);

            } else {
                // The English hint is assumed to be 16 font-sizes wide, giving (530 - 320)/2 = 105
                // for a 530-pixel background.
                gra.drawString("Please click in sequence:" + sb.toString(), (bi.getWidth() - 16 * font.getSize()) / 2, bi.getHeight() / 2 + font.getSize() / 2);

            }

            // The background sits on top with the hint bar beneath it, so the click targets keep
            // the coordinates they were drawn at.
            BufferedImage combined = new BufferedImage(image.getWidth(), image.getHeight() + bi.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = combined.getGraphics();
            g.drawImage(image, 0, 0, null);
            g.drawImage(bi, 0, image.getHeight(), null);

            outStream = response.getOutputStream();
            ImageIO.write(combined, "jpg", outStream);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    @PostMapping
    @ExculdeLogin
    public R verify(@RequestBody List<String> code) throws IOException {
        R rs = new R();
        String sessionid = request.getSession().getId();
        // The stored list is read first so it can be cleared even if the request is then rejected.
        List<String> sValue = (List<String>) redisManager.get(sessionid + KEY);
        if (sValue != null) {
            for (String s : sValue) {
                logger.info(s);
            }
        }
        if (sValue != null && !sValue.isEmpty()) {
            // Overwriting with an empty list makes each captcha single-use. After any attempt,
            // right or wrong, the next verify for this session fails with 501 until a new image is
            // fetched.
            redisManager.set(sessionid + KEY, new ArrayList<String>(), EXPIRES_TIME);
        }
        if (CollectionUtils.isEmpty(code) || sValue == null || sValue.size() < 1) {
            return R.fail("501", "验证码不能为空");
        }
        // Exactly four points are required, matching the four non-decoy characters recorded by the
        // image handler.
        if (code.size() != sValue.size() || code.size() != 4) {
            return R.fail("507", "验证失败");

        }
        String str = "";
        for (int i = 0; i < code.size(); i++) {
            str = code.get(i);
            if (StringUtils.isBlank(str) || StringUtils.isBlank(sValue.get(i).toString())) {
                return R.fail("507", "验证失败");
            }
            // Both the submitted and the stored entry must split on "_" into exactly two parts, x
            // and y.
            String[] vL = str.split("_");
            String[] svL = sValue.get(i).toString().split("_");
            if (vL.length != svL.length || svL.length != 2) {
                return R.fail("507", "验证失败");
            }

            // A point passes when sx-30 < x < sx+30 and sy-45 < y < sy+15. For a stored "100_80"
            // that accepts x in 71..129 and y in 36..94. The +15 moves the window upward because
            // the stored y is the text baseline and the glyph is drawn above it.
            if (Integer.parseInt(svL[0]) - 30 >= Integer.parseInt(vL[0]) ||
                    Integer.parseInt(vL[0]) >= Integer.parseInt(svL[0]) + 30 ||
                    Integer.parseInt(svL[1]) - 30 >= Integer.parseInt(vL[1]) + 15 ||
                    Integer.parseInt(vL[1]) + 15 >= Integer.parseInt(svL[1]) + 30) {
                return R.fail("507", "验证失败");
            }
        }
        // The client IP is written under ip + "ip" only after all four points pass, with the same
        // expiry as the captcha.
        String ip = IpUtil.getIP();
        redisManager.set(ip + "ip", ip, EXPIRES_TIME);
        return R.ok();
    }


    /**
     * Picks one of the ten background names at random and loads it from the configured base URL.
     * On an IO error it prints the trace and returns null. The returned image's size sets the
     * canvas for the characters and the width used to center the hint.
     */
    public BufferedImage getBackGround() {
        int width = 530;
        int height = 300;
        InputStream source = null;
        try {
            Random random = new Random();
            URL url = new URL(backgrouds[random.nextInt(backgrouds.length)].replace("https://assets.example/exhibitorApi/vcodeBackGround/", backgroundUrl));
            // 读取背景图片流
            InputStream fis = url.openConnection().getInputStream();
            BufferedImage image = null;
            image = ImageIO.read(fis);
            return image;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 给定范围获得随机颜色
     */
    private static Color getRandColor(Random random, int fc, int bc) {
        // Both bounds are capped at 255, and each channel is fc plus nextInt(bc - fc), which gives
        // fc..bc-1. For example, fc=100 and bc=200 yield values in 100..199. bc must be greater
        // than fc, because Random.nextInt throws for a bound of zero or less.
        if (fc > 255) {
            fc = 255;
        }
        if (bc > 255) {
            bc = 255;
        }
        int r = fc + random.nextInt(bc - fc);
        int g = fc + random.nextInt(bc - fc);
        int b = fc + random.nextInt(bc - fc);
        return new Color(r, g, b);
    }


// 生成验证码公式

    private static String[] generateCheckCode() {
        // Returns {question, answer} as strings. It picks one of six forms of a sum or difference
        // of two numbers in 0..99, with the unknown placed on the result or on either operand.
        String[] res = new String[2];
        Random random = new Random();
        int intFirst = random.nextInt(100);
        int intSec = random.nextInt(100);
        String checkCode = "";
        int result = 0;
        switch (random.nextInt(6)) {
            // The subtraction forms swap the operands first so the difference is never negative.
            // For example, 30 and 70 give "70 - 30 = ?" with answer 40.
            case 0:
                if (intFirst < intSec) {// 保证被减数大于减数
                    int intTemp = intFirst;
                    intFirst = intSec;
                    intSec = intTemp;
                }
                checkCode = String.valueOf(intFirst) + " - "
                        + String.valueOf(intSec) + " = ?";
                result = intFirst - intSec;
                break;
            case 1:
                if (intFirst < intSec) {// 保证被减数大于减数
                    int intTemp = intFirst;
                    intFirst = intSec;
                    intSec = intTemp;
                }
                checkCode = String.valueOf(intFirst) + " - ? = "
                        + String.valueOf(intFirst - intSec);
                result = intSec;
                break;
            case 2:
                if (intFirst < intSec) {// 保证被减数大于减数
                    int intTemp = intFirst;
                    intFirst = intSec;
                    intSec = intTemp;
                }
                checkCode = "? - " + String.valueOf(intSec) + " = "
                        + String.valueOf(intFirst - intSec);
                result = intFirst;
                break;
            case 3:
                checkCode = String.valueOf(intFirst) + " + "
                        + String.valueOf(intSec) + " = ?";
                result = intFirst + intSec;
                break;
            // In the addition forms the answer is whichever operand is hidden. Here, 12 and 45
            // give "12 + ? =57" with answer 45.
            case 4:
                checkCode = String.valueOf(intFirst) + " + ? ="
                        + String.valueOf(intFirst + intSec);
                result = intSec;
                break;
            case 5:
                checkCode = "? + " + String.valueOf(intSec) + " ="
                        + String.valueOf(intFirst + intSec);
                result = intFirst;
                break;
            default:
                break;
        }
        res[0] = checkCode;
        res[1] = String.valueOf(result);
        return res;
    }


    /**
     * Uses the same clamping and range rule as the static overload but creates its own Random.
     * Each channel falls in s..e-1, and e must exceed s.
     */
    public Color getRandColor(int s, int e) {
        Random random = new Random();
        if (s > 255)
            s = 255;
        if (e > 255)
            e = 255;
        int r = s + random.nextInt(e - s);
        int g = s + random.nextInt(e - s);
        int b = s + random.nextInt(e - s);
        return new Color(r, g, b);
    }

    /**
     * 随机生成汉字字符
     *
     * @return char
     */
    public static char getRandomChar() {
        // Math.random() is below 1, so the offset runs from 0 to 0x9fa5 - 0x4e00. The result stays
        // within 0x4e00..0x9fa5 inclusive.
        return (char) (0x4e00 + (int) (Math.random() * (0x9fa5 - 0x4e00 + 1)));
    }

    /**
     * 随机生成汉字
     *
     * @return String
     */
    public static String getRandomChineseChar() {
        String str = null;
        Random random = new Random();
        // Builds two bytes, the first in 0xB0..0xD6 and the second in 0xA1..0xFD, and decodes them
        // as GBK; charset names are case-insensitive. Returns null if that charset is unavailable.
        int hs = 0xB0 + Math.abs(random.nextInt(39));
        int ls = 0xA1 + Math.abs(random.nextInt(93));
        byte[] b = new byte[2];
        b[0] = new Integer(hs).byteValue();
        b[1] = new Integer(ls).byteValue();
        try {
            str = new String(b, "GBk");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return str;
    }

    /**
     * 随机生成字母
     *
     * @return String
     */
    public static String getRandomLetter() {
        // i is 0..25, so j runs from 65 to 90 and the result is one uppercase letter from 'A' to
        // 'Z'.
        int i = (int) (Math.random() * 26);
        int j = 65 + i;
        char ch = (char) j;
        return "" + ch;
    }
}
