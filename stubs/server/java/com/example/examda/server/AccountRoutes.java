package com.example.examda.server;

import static com.example.examda.server.ApiServer.copy;
import static com.example.examda.server.ApiServer.m;
import static com.example.examda.server.ApiServer.msg;
import static com.example.examda.server.ApiServer.now;
import static com.example.examda.server.ApiServer.num;
import static com.example.examda.server.ApiServer.ok;
import static com.example.examda.server.ApiServer.str;
import static com.example.examda.server.ApiServer.today;

import com.example.examda.server.ApiServer.Fail;
import com.example.examda.server.ApiServer.Req;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the API server stand-in (see ApiServer): accounts on api.netschool.example/v1/user
 * (AccountApi): log in, register with a phone code, recover and change the password, bindings,
 * profile, sign-in, invitations; also uploads, app version, ads and the WeChat sign-in stand-in.
 * Codes that a real service would send by SMS or mail are printed and kept for tests (code()).
 */
final class AccountRoutes {

	private static final String U = "api.netschool.example/v1/user/";
	private final ApiServer s;
	private final SecureRandom rnd = new SecureRandom();
	/** Codes sent, by phone number or mail address, and the captcha text. */
	final Map<String, String> codes = new HashMap<>();
	/** Recovery in progress: the verified phone and the new password waiting for its confirmation. */
	private String verifiedPhone, pendingPassword;

	private AccountRoutes(ApiServer s) {
		this.s = s;
	}

	static void add(ApiServer s) {
		AccountRoutes a = new AccountRoutes(s);
		s.account = a;
		a.routes();
	}

	/** Adds (or takes, when negative) points and keeps the record that the points detail lists. */
	static void points(ApiServer s, Map<String, Object> u, int value, String why) {
		u.put("integral", num(u.get("integral")) + value);
		s.add("points", m("id", s.newId(), "userId", u.get("userId"), "addDate", now(), "beizhu", why, "typeFlagsName", why, "value", value,
				"status", value >= 0));
	}

	/** A third-party user without a password becomes an account user: O20's CompleteInfoListener logs in again with these. */
	private static void accountUser(Map<String, Object> u, String userName, String password) {
		if (!str(u.get("password")).isEmpty() || userName.isEmpty() || password.isEmpty()) return;
		u.put("userName", userName);
		u.put("password", password);
		u.put("isThreeUser", false);
	}

	Map<String, Object> profile(Map<String, Object> u) {
		Map<String, Object> o = copy(u);
		o.remove("password");
		// integralValue is the score for signing in (next), as the sign-in's tomorrowScore; integral is the total
		o.put("integralValue", signScore(series(str(u.get("userId"))) + 1));
		o.put("isUpdatePwd", !str(u.get("password")).isEmpty());
		o.put("roleIds", new ArrayList<>());
		return o;
	}

	private String code(String key) {
		String c = String.format("%06d", rnd.nextInt(1000000));
		codes.put(key, c);
		System.out.println("[api stand-in] code for " + key + ": " + c);
		return c;
	}

	private void check(String key, String code) {
		if (code.isEmpty() || !code.equals(codes.get(key))) throw new Fail(0, "验证码错误");
		codes.remove(key);
	}

	private Map<String, Object> login(Req r, Map<String, Object> u) {
		s.session(r, str(u.get("userId")));
		u.put("isLoginRewardNum", s.one("signIns", "userId", u.get("userId"), "date", today()) != null);
		if (!today().equals(u.get("lastLogin"))) {
			if (u.get("lastLogin") == null) {
				u.put("appFirstLogin", "1");
				u.put("appFirstLoginRewardIntegral", "10");
				points(s, u, 10, "首次登录");
			}
		} else {
			u.put("appFirstLogin", "0");
		}
		u.put("lastLogin", today());
		return ok(profile(u));
	}

	private void checkPassword(Map<String, Object> u, String password) {
		if (!str(u.get("password")).equals(password)) throw new Fail(0, "密码错误");
	}

	private static String bindField(String type) {
		String t = type.toLowerCase();
		return t.contains("qq") ? "isBindQQ" : t.contains("wei") || t.contains("sina") || t.contains("wb") ? "isBindSinawb" : "isBindWechat";
	}

	private void routes() {
		s.on(U + "login", r -> {
			String name = r.need("username"), pw = r.need("password");
			Map<String, Object> u = s.one("users", "userName", name);
			if (u == null) u = s.one("users", "mobile", name);
			if (u == null && name.contains("@")) u = s.one("users", "email", name);
			if (u == null) throw new Fail(0, "用户不存在");
			checkPassword(u, pw);
			return login(r, u);
		});
		s.on(U + "oauthlogin", r -> {
			String type = r.need("type"), openId = r.need("openid");
			Map<String, Object> u = s.one("users", "openid_" + bindField(type), openId);
			if (u == null) {
				String nick = r.s("nickname").isEmpty() ? "用户" + openId.substring(0, Math.min(6, openId.length())) : r.s("nickname");
				u = s.add("users", m("userId", "u" + s.newId(), "userName", "", "mobile", "", "email", "", "password", "", "nickName", nick,
						"trueName", "", "avatar", r.s("avatar"), "roleTypeId", 1, "shenfen", 0, "location", "", "integral", 0, "isbindmobile", false,
						"isbindemail", false, "isBindQQ", false, "isBindSinawb", false, "isBindWechat", false, "isThreeUser", true,
						"inviteCode", Long.toHexString(rnd.nextLong()).substring(0, 6).toUpperCase()));
				u.put(bindField(type), true);
				u.put("openid_" + bindField(type), openId);
			}
			return login(r, u);
		});
		s.on("wx.learnhub.example/wechat/oauth/accesstoken", r -> {
			// Plain stand-in for WeChat's token exchange: the open id is derived from the code.
			String code = r.need("code");
			// Each new code therefore yields a new open id, and oauthlogin finds no user for it;
			// WeChat itself keeps one open id for each user of an app.
			String id = hex(code).substring(0, 16);
			return ok(m("access_token", "token" + id, "openid", "wx" + id, "unionid", "un" + id, "expires_in", "7200"));
		});
		s.on(U + "checkphone", r -> {
			String phone = r.need("phone");
			if (!phone.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
			if (s.one("users", "mobile", phone) != null) throw new Fail(0, "该手机号已注册");
			return msg("手机号可以使用");
		});
		s.on(U + "sendcode", r -> {
			String phone = r.need("phone");
			int type = r.i("type", 0);
			boolean known = s.one("users", "mobile", phone) != null;
			if (type == 1 && !known) throw new Fail(0, "该手机号未注册");
			if ((type == 2 || type == 3) && known) throw new Fail(0, "该手机号已注册");
			code(phone);
			return msg("验证码已发送");
		});
		s.on(U + "sendemailcode", r -> {
			String email = r.need("email");
			if (!email.contains("@")) throw new Fail(0, "邮箱格式不正确");
			code(email);
			return msg("验证码已发送到邮箱");
		});
		s.on(U + "register", r -> {
			String phone = r.need("phone"), pw = r.need("password");
			if (s.one("users", "mobile", phone) != null) throw new Fail(0, "该手机号已注册");
			if (pw.length() < 6) throw new Fail(0, "密码至少6位");
			check(phone, r.s("code"));
			s.add("users", m("userId", "u" + s.newId(), "userName", phone, "mobile", phone, "email", "", "password", pw, "nickName", phone,
					"trueName", "", "avatar", "", "roleTypeId", 1, "shenfen", 0, "location", "", "integral", 0, "isbindmobile", true, "isbindemail", false,
					"isBindQQ", false, "isBindSinawb", false, "isBindWechat", false, "isThreeUser", false,
					"inviteCode", Long.toHexString(rnd.nextLong()).substring(0, 6).toUpperCase()));
			return msg("注册成功");
		});
		s.on(U + "verifycode", r -> {
			String phone = r.need("phone"), code = r.need("code");
			if (s.one("users", "mobile", phone) == null) throw new Fail(0, "该手机号未注册");
			if (code.equalsIgnoreCase(str(codes.get("captcha")))) codes.remove("captcha");
			else check(phone, code);
			verifiedPhone = phone;
			return msg("验证成功");
		});
		s.on(U + "resetpassword", r -> {
			if (verifiedPhone == null) throw new Fail(0, "请先验证手机号");
			String pw = r.need("password");
			if (pw.length() < 6) throw new Fail(0, "密码至少6位");
			pendingPassword = pw;
			return msg("请再次输入密码");
		});
		s.on(U + "confirmpassword", r -> {
			if (verifiedPhone == null || pendingPassword == null) throw new Fail(0, "请先验证手机号");
			if (!pendingPassword.equals(r.need("password"))) throw new Fail(0, "两次输入的密码不一致");
			s.one("users", "mobile", verifiedPhone).put("password", pendingPassword);
			verifiedPhone = pendingPassword = null;
			return msg("密码已重置，请重新登录");
		});
		s.on(U + "modifypassword", r -> {
			Map<String, Object> u = r.me();
			checkPassword(u, r.s("oldpassword"));
			String pw = r.need("password");
			if (pw.length() < 6) throw new Fail(0, "密码至少6位");
			u.put("password", pw);
			return msg("密码修改成功");
		});
		s.on(U + "verifypassword", r -> {
			checkPassword(r.me(), r.s("password"));
			return msg("密码正确");
		});
		s.on(U + "bindtelephone", r -> {
			Map<String, Object> u = r.me();
			checkPassword(u, r.s("password"));
			String code = r.need("code"), phone = null;
			for (Map.Entry<String, String> e : codes.entrySet()) if (e.getValue().equals(code) && e.getKey().matches("1\\d{10}")) phone = e.getKey();
			if (phone == null) throw new Fail(0, "验证码错误");
			codes.remove(phone);
			u.put("mobile", phone);
			u.put("isbindmobile", true);
			return msg("手机绑定成功");
		});
		s.on(U + "bindemail", r -> {
			Map<String, Object> u = r.me();
			checkPassword(u, r.s("password"));
			String email = r.need("email");
			check(email, r.s("code"));
			u.put("email", email);
			u.put("isbindemail", true);
			return msg("邮箱绑定成功");
		});
		s.on(U + "bindthird", r -> {
			Map<String, Object> u = r.me();
			String f = bindField(r.need("type")), openId = r.need("openid");
			Map<String, Object> other = s.one("users", "openid_" + f, openId);
			if (other != null && other != u) throw new Fail(0, "该账号已绑定其他用户");
			u.put(f, true);
			u.put("openid_" + f, openId);
			return msg("绑定成功");
		});
		s.on(U + "unbindthird", r -> {
			Map<String, Object> u = r.me();
			String f = bindField(r.need("type"));
			if (!Boolean.TRUE.equals(u.get(f))) throw new Fail(0, "未绑定");
			if (str(u.get("mobile")).isEmpty() && str(u.get("email")).isEmpty()) throw new Fail(0, "请先绑定手机或邮箱");
			u.put(f, false);
			u.remove("openid_" + f);
			return msg("解绑成功");
		});
		s.on(U + "setnickname", r -> {
			String nick = r.need("nickname");
			if (nick.length() > 20) throw new Fail(0, "昵称不能超过20个字");
			r.me().put("nickName", nick);
			return msg("昵称修改成功");
		});
		s.on(U + "setgender", r -> {
			r.me().put("sex", r.need("sex"));
			return msg("性别修改成功");
		});
		s.on(U + "setlocation", r -> {
			r.me().put("location", r.need("area"));
			return msg("所在地修改成功");
		});
		s.on(U + "setavatar", r -> {
			r.me().put("avatar", r.need("avatar"));
			return msg("头像修改成功");
		});
		s.on(U + "setaccountinfo", r -> {
			Map<String, Object> u = r.me();
			u.put("nickName", r.need("nickname"));
			u.put("age", r.s("age"));
			// O20's 学员信息: the nickname as the user name, the student id as the password
			accountUser(u, r.s("nickname"), r.s("age"));
			return msg("资料已保存");
		});
		s.on(U + "completeinfo", r -> {
			Map<String, Object> u = r.me();
			String email = r.s("email");
			if (!email.isEmpty()) {
				if (!email.contains("@")) throw new Fail(0, "邮箱格式不正确");
				u.put("email", email);
			}
			u.put("address", r.s("address"));
			// O20's 已有账号: the email as the user name, this second field as the password
			accountUser(u, email, r.s("address"));
			if (!r.s("type").isEmpty() && !r.s("openid").isEmpty()) {
				u.put(bindField(r.s("type")), true);
				u.put("openid_" + bindField(r.s("type")), r.s("openid"));
			}
			boolean first = !Boolean.TRUE.equals(u.get("infoDone"));
			u.put("infoDone", true);
			if (first) points(s, u, 10, "完善资料");
			return msg(first ? "资料已完善，获得10积分" : "资料已保存");
		});
		s.on(U + "signinfo", r -> {
			// year/month "0" (the app's first load) mean the current month; signInDate is one 0/1 per day of the month.
			String uid = r.uid();
			Calendar c = Calendar.getInstance();
			int year = r.i("year", 0), month = r.i("month", 0);
			if (year > 0 && month > 0) c.set(year, month - 1, 1);
			String prefix = new SimpleDateFormat("yyyy-MM-").format(c.getTime());
			List<Object> days = new ArrayList<>();
			for (int d = c.getActualMaximum(Calendar.DAY_OF_MONTH); d > 0; d--) days.add(0);
			List<Map<String, Object>> all = s.where("signIns", "userId", uid);
			for (Map<String, Object> x : all) if (str(x.get("date")).startsWith(prefix)) days.set(Integer.parseInt(str(x.get("date")).substring(8)) - 1, 1);
			int series = series(uid);
			List<Object> scores = new ArrayList<>();
			for (int k = 1; k <= 7; k++) scores.add(signScore(k));
			return ok(m("signInDate", days, "serieslogNum", series, "logCount", all.size(), "logDate", today(), "scoreArr", scores));
		});
		s.on(U + "signin", r -> {
			Map<String, Object> u = r.me();
			String uid = str(u.get("userId"));
			if (s.one("signIns", "userId", uid, "date", today()) != null) throw new Fail(0, "今天已经签到过了");
			int series = series(uid) + 1;
			s.add("signIns", m("userId", uid, "date", today()));
			points(s, u, signScore(series), "每日签到");
			return ok(m("allIntegral", u.get("integral"), "tomorrowScore", signScore(series + 1)));
		});
		s.on(U + "invitation", r -> {
			Map<String, Object> u = r.me();
			List<Map<String, Object>> invited = s.where("users", "invitedBy", u.get("userId"));
			// the user is the inviter of friends (inviterName) and, once a code is bound, the invitee (inviteeName); the coin counts both rewards
			return ok(m("code", u.get("inviteCode"), "invitationCount", String.valueOf(invited.size()), "invitationCoin",
					String.valueOf(invited.size() * 20 + (u.get("invitedBy") == null ? 0 : 10)), "userId", u.get("userId"), "invitationRuleCoin", "20", "beInvitationRuleCoin", "10", "msg",
					"邀请好友注册，双方均得积分", "invitationStatus", u.get("invitedBy") == null ? 0 : 1, "inviterName", u.get("nickName"),
					"inviteeName", u.get("invitedBy") == null ? "" : u.get("nickName")));
		});
		s.on(U + "bindinvitation", r -> {
			Map<String, Object> u = r.me();
			if (u.get("invitedBy") != null) throw new Fail(0, "已经绑定过邀请码");
			Map<String, Object> inviter = s.one("users", "inviteCode", r.need("code").toUpperCase());
			if (inviter == null || inviter == u) throw new Fail(0, "邀请码无效");
			u.put("invitedBy", inviter.get("userId"));
			points(s, inviter, 20, "邀请好友");
			points(s, u, 10, "填写邀请码");
			return msg("绑定成功，获得10积分");
		});
		s.on(U + "captcha", r -> {
			String c = String.format("%04d", rnd.nextInt(10000));
			codes.put("captcha", c);
			BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, 80, 30);
			g.setColor(Color.BLUE);
			g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
			g.drawString(c, 12, 22);
			g.dispose();
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			ImageIO.write(img, "png", o);
			return o.toByteArray();
		});
		s.on("api.netschool.example/v1/upload/files", r -> {
			if (r.files.isEmpty()) throw new Fail(0, "没有上传文件");
			List<String> urls = new ArrayList<>();
			for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
				String path = "/upload/" + s.newId() + ".jpg";
				s.uploads.put("images.exam-portal.example" + path, f.getValue());
				urls.add("http://images.exam-portal.example" + path);
			}
			return ok(String.join(",", urls));
		});
		s.on("api.netschool.example/v1/app/version", r -> {
			Map<String, Object> v = s.one("appVersions", "platform", r.s("platform").isEmpty() ? "android" : r.s("platform"));
			if (v == null) throw new Fail(0, "没有版本信息");
			return ok(v);
		});
		s.on("api.netschool.example/v1/ad/getlist", r -> {
			int type = r.i("type", 0);
			return ok(s.where("ads", a -> type == 0 || num(a.get("adType")) == type));
		});
	}

	private int series(String uid) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		if (s.one("signIns", "userId", uid, "date", f.format(c.getTime())) == null) c.add(Calendar.DAY_OF_MONTH, -1);
		int n = 0;
		while (s.one("signIns", "userId", uid, "date", f.format(c.getTime())) != null) {
			n++;
			c.add(Calendar.DAY_OF_MONTH, -1);
		}
		return n;
	}

	/** Points for the n-th day in a row: 1 the first day, one more each day, at most 7. */
	static int signScore(int n) {
		return Math.max(1, Math.min(7, n));
	}

	static String hex(String text) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The pay-sign answer as the app's WeChat pay decrypts it: DES/CBC (the key, from the seed's MD5, is the IV too), Base64. */
	static String sealed(String json) {
		try {
			byte[] key = hexOf("MD5", "YOUR_KEY_SEED").substring(0, 8).getBytes("UTF-8");
			javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
			c.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DES").generateSecret(new javax.crypto.spec.DESKeySpec(key)),
					new javax.crypto.spec.IvParameterSpec(key));
			return java.util.Base64.getEncoder().encodeToString(c.doFinal(json.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hexOf(String algorithm, String text) throws Exception {
		StringBuilder b = new StringBuilder();
		for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) b.append(String.format("%02x", x));
		return b.toString();
	}
}
