package com.fenrilio.filletimageview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fiv_border_color = 2130968981;

    public static final int fiv_border_overlay = 2130968982;

    public static final int fiv_border_width = 2130968983;

    public static final int fiv_circle_background_color = 2130968984;

    public static final int fiv_fill_color = 2130968985;

    public static final int fiv_radius = 2130968986;

    private attr() {}
  }

  public static final class styleable {
    public static final int[] FilletImageView = { 0x7f040195, 0x7f040196, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a };

    public static final int FilletImageView_fiv_border_color = 0;

    public static final int FilletImageView_fiv_border_overlay = 1;

    public static final int FilletImageView_fiv_border_width = 2;

    public static final int FilletImageView_fiv_circle_background_color = 3;

    public static final int FilletImageView_fiv_fill_color = 4;

    public static final int FilletImageView_fiv_radius = 5;

    private styleable() {}
  }
}
