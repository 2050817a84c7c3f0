// Stand-in for jzxiang TimePickerDialog's picker type.
package com.jzxiang.pickerview.data;

public enum Type {
    HOURS_MINS
}
