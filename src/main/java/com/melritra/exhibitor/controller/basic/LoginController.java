/*
 * Exposes password login, logout, a session-stored verification code and password change. Login
 * and logout are delegated to LoginService. Password change builds a partial exhibitor record for
 * the session user and lets the service check the old password.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.annotation.ExculdeLogin;
import com.melritra.common.utils.NumberUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.LoginService;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.vo.basic.LoginVO;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login")
public class LoginController extends BaseController {

    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;

    @Resource
    private LoginService loginService;

    @ExculdeLogin
    @PostMapping("/login")
    @ApiOperation(value = "用户登录", notes = "用户登录")
    public R<LoginVO> login(@RequestParam String userName, @RequestParam String password) throws Exception {
        // The LoginVO content is produced entirely by LoginService.
        return R.ok(loginService.login(userName, password));
    }

    @PostMapping("/cancellation")
    @ApiOperation(value = "注销", notes = "注销")
    public R<Boolean> cancellation(HttpServletRequest request) {
        // Logout handling, including whatever ticket or session is cleared, is delegated to
        // LoginService; the reply carries no Boolean value.
        loginService.logout(request);
        return R.ok();
    }

    @ExculdeLogin
    @PostMapping("/vCode")
    @ApiOperation(value = "随机生成验证码", notes = "随机生成验证码")
    public R<String> vCode(HttpServletRequest request) {
        // The code from NumberUtil.randomNumber(4) is kept under the vCode session attribute and
        // also returned in the body.
        String v = NumberUtil.randomNumber(4);
        httpSession.setAttribute("vCode", v);
        return R.ok(v);
    }

    @PostMapping("/modifyPasswd")
    @ApiOperation(value = "修改密码", notes = "修改密码", httpMethod = "POST")
    public R<Boolean> modifyPasswd(@ApiParam(required = true, value = "旧密码") String password,
                                                 @ApiParam(required = true, value = "新密码") String newPassword) {
        // Either value empty fails with no message. Identical old and new values fail with an
        // explanatory message before any lookup.
        if (StringUtil.isEmpty(password) || StringUtil.isEmpty(newPassword)) {
            return R.fail();
        }
        if (password.equals(newPassword)) {
            return R.fail("新密码与旧密码不能一致");
        }
        UserSession session = getSession();
        // Only the id, new password and update fields are filled in; the old password goes to
        // updatePassword as a separate argument.
        SmebExhibitorInfo user = new SmebExhibitorInfo();
        user.setId(session.getUserId());
        user.setPassword(newPassword);
        SupplementBasicUtil.supplementLastUpdate(user, session);
        Boolean result = smebExhibitorInfoService.updatePassword(user, password);

        // A false result from the service, for example when it rejects the old password, becomes a
        // plain failure.
        if (!result) {
            return R.fail();
        }
        return R.ok();
    }
}
