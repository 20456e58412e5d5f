/*
 * Observable name and age pair for data binding; each setter stores the value and then notifies
 * observers of that property.
 */
package com.zenvonor.niuji.bean.common;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MainTestBean extends BaseObservable {

    public MainTestBean(String name, String age) {
        this.name = name;
        this.age = age;
    }

    @Bindable
    public String getAge() {
        return age;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setAge(String age) {
        this.age = age;
        // Notifies observers registered for property id 1; the id must match the one listeners use
        // for age.
        notifyPropertyChanged(1);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(5);
    }

    private String name;

    @Bindable
    private String age;
}
