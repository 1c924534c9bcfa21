#!/usr/bin/env bash
# Links the app's resources with the AARs' resources through Debian's aapt, puts the AARs' classes
# into target/classes, writes R (the app's, plus a small one per library package) and Robolectric's
# test_config.properties.  Usage: aapt.sh BASEDIR APP_PACKAGE
set -euo pipefail
base=$1; pkg=$2
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/aapt/res" "$t/generated-sources/r" "$t/generated-test-resources/aapt/com/android/tools"
changed=0
for f in "$t"/aar-files/*.aar; do
  a=$(basename "$f" .aar); d=$t/aar/$a
  sum=$(sha1sum "$f" | cut -d' ' -f1)
  if [ "$(cat "$d/.sha1" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; echo "$sum" > "$d/.sha1"; changed=1
  fi
done
if [ $changed = 1 ] || [ ! -f "$t/classes/.aar-stamp" ]; then
  for d in "$t"/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*'; done
  done
  touch "$t/classes/.aar-stamp"
fi
res_args=()
pkgs=()
for d in "$t"/aar/*/; do
  a=$(basename "$d")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  r=$t/aapt/res/$a
  if [ ! -f "$r.sha1" ] || [ "$(cat "$r.sha1")" != "$(cat "$d/.sha1")" ]; then
    rm -rf "$r"; cp -r "$d/res" "$r"
    find "$r" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    find "$r" -path '*/values*/*.xml' -exec perl -0pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="$1"/>#g; s#<dimen name="([^"]*)">(\d+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g' {} +
    find "$r" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    cp "$d/.sha1" "$r.sha1"
  fi
  res_args+=(-S "$r")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/aapt/r.new"; mkdir -p "$t/aapt/r.new"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" -I "$fw" -J "$t/aapt/r.new" -F "$t/aapt/resources.ap_" --output-text-symbols "$t/aapt" --custom-package "$pkg"
appr=$t/aapt/r.new/${pkg//.//}/R.java
perl -pi -e 's/public static final class (\w+)/public static class $1/' "$appr"
types=$(grep -o 'public static class \w*' "$appr" | awk '{print $4}')
publish() { mkdir -p "$(dirname "$2")"; cmp -s "$1" "$2" || cp "$1" "$2"; }
publish "$appr" "$t/generated-sources/r/${pkg//.//}/R.java"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$pkg" ] && continue
  f=$t/aapt/r.new/lib/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"; echo "    private R() {}"
    for ty in $types; do echo "    public static final class $ty extends $pkg.R.$ty { private $ty() {} }"; done
    echo "}"; } > "$f"
  publish "$f" "$t/generated-sources/r/${p//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$t/aapt/resources.ap_" "$pkg" \
  > "$t/generated-test-resources/aapt/com/android/tools/test_config.properties"
