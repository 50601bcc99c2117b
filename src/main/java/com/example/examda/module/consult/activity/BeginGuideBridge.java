/*
 * Holds a reference to a C13_BeginGuide and stores nothing else.
 */
package com.example.examda.module.consult.activity;

class BeginGuideBridge {
	final C13_BeginGuide outer;

	BeginGuideBridge(C13_BeginGuide guide) {
		this.outer = guide;
	}
}
