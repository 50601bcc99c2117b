package net.tsz.afinal.d;

/**
 * Stand-in for the afinal library's request callback under its obfuscated name (net.tsz.afinal.d.a,
 * AjaxCallBack). Subclasses override what they need; every call comes on the main thread:
 * a() started, a(total, current) progress in bytes, a(Object) done (for a download the saved File),
 * a(Throwable, String) failed.
 */
public class a_2 {
	public void a() {
	}

	public void a(long total, long current) {
	}

	public void a(Object result) {
	}

	public void a(Throwable error, String message) {
	}
}
