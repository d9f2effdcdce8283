/*
 * Wraps a bounds-checked list lookup: ck returns an IList that is usable only when the list is
 * non-null and index is within range; otherwise OK is false and get returns null. For a list of
 * size 3, index 3 gives OK false.
 */
package com.dalsalor.common.utils;

import java.util.List;

public class Che {

	public static <E> IList<E> ck(List<E> list, int index){
		IList<E> result = new IList<>();
		if (list == null) return result;
		final int size = list.size();
		if (size == 0) return result;
		if (index < 0) return result;
		if (index >= size) return result;
		return new IList<>(list, index);
	}
	

	public static class IList<E> {
		private boolean can;
		private List<E> mList;
		private int index;


		public IList() {
			can = false;
		}
		
		public boolean NK() {
			return !can;
		}

		public boolean OK() {
			return can;
		}

		public E get() {
			if (!can) return null;
			return mList.get(index);
		}
		
		public IList(List<E> list, int ndex) {
			can = true;
			mList = list;
			index = ndex;
		}
	}

}
