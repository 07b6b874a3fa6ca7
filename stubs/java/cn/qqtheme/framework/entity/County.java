// Stand-in for AndroidPicker's County: the innermost Area.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
