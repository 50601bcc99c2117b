/*
 * Reports whether the id is in the list, an empty list giving false.
 */
package com.example.examda.module.consult.utils;

import java.util.List;

public class ConsultUtils {

	public static boolean containsItem(List items,String id)
   {
          if(items.size()>0){
                 return items.contains(id);
          }else{
                 return false;
          }
  }
}
