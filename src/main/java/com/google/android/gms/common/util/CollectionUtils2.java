package com.google.android.gms.common.util;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils2 {
  private CollectionUtils2() {
  }

  public static <T> ArrayList<T> withoutValue(List<T> elementList, T element) {
    int elementListSize = elementList.size();
    ArrayList<T> resultList = new ArrayList<>(elementListSize);

    for (int i = 0; i < elementListSize; ++i) {
      T givenElement = elementList.get(i);
      if (!Objects.equal(element, givenElement)) {
        resultList.add(givenElement);
      }
    }

    return resultList;
  }

  public static <T> ArrayList<T> withoutElements(List<T> elementList, Collection<T> elementCollection) {
    Preconditions.checkNotNull(elementCollection);
    int elementListSize = elementList.size();
    ArrayList<T> resultList = new ArrayList<>(elementListSize);
    Iterator<T> iterator = elementList.iterator();

    while (iterator.hasNext()) {
      T item = iterator.next();
      if (!elementCollection.contains(item)) {
        resultList.add(item);
      }
    }

    return resultList;
  }
}
