/*
 * Serializable holder for a raw list of items, created empty, with no accessors.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemList implements Serializable {

	private List items = new ArrayList();

}
