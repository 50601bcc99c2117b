/*
 * Only keeps a C20_NewsDetails reference and has no methods of its own.
 */
package com.example.examda.module.consult.activity;

class NewsDetailsRef {
	final C20_NewsDetails activity;

	NewsDetailsRef(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}
}
