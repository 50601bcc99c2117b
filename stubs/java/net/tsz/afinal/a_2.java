package net.tsz.afinal;

import net.tsz.afinal.d.c;

/** Stand-in for the afinal library's HTTP client under its obfuscated name (net.tsz.afinal.a, FinalHttp): a(url, path, resume, callback) downloads a file, see {@link c}. */
public class a_2 {
	public c a(String url, String target, boolean resume, net.tsz.afinal.d.a_2 callback) {
		return new c(url, target, resume, callback).start();
	}
}
