#!/bin/bash
# Unpacks the AARs that Maven copied (classes onto the class paths, res for aapt) and compiles the
# app's resources together with theirs with Debian's aapt. Args: <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2; root=$(cd "$(dirname "$0")/.." && pwd)
out=$target/aar; gen=$target/generated-sources/aapt
rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes" "$target/assets"
unpack() { # <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/$(basename "$aar" .aar); unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"
res_args=(); packages=()
for dir in "$out"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  # aapt v1 rewrites: bare <id>, formats on android: attrs in styleables, ids used before their +id
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr[^>]*name="android:/s# format="[^"]*"##' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
  res_args+=(-S "$dir/res")
done
# aapt v1 insists that attr is the first type: give it the id of R.java's type 0x01 for the run and
# swap the two back in the output (SwapTypes.java).
attr=$(sed -n 's/.*type="attr"[^>]*id="0x7f\(..\).*/\1/p' "$root/src/main/res/values/public.xml" | head -1)
swap() { sed -i -e "s/0x7f01/0x7fXX/g" -e "s/0x7f$attr/0x7f01/g" -e "s/0x7fXX/0x7f$attr/g" "$@"; }
rm -rf "$target/app-res"; cp -r "$root/src/main/res" "$target/app-res"; swap "$target/app-res/values/public.xml"
# What the data-binding compiler does: drop the <layout> (and <data>) wrapper, keeping its attributes.
perl -0pi -e 's#<data>.*?</data>|<data\s*/>##s; s#<layout([^>]*)>\s*(<[A-Za-z][\w.]*)#$2$1#; s#\s*</layout>\s*$#\n#' \
  "$target"/app-res/layout*/*.xml
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.draronix.xkksyxj | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$target/app-res" "${res_args[@]}" -A "$target/assets" -J "$gen" \
  --extra-packages "$extra" -F "$target/app.ap_" || [ -n "${AAPT_OPTIONAL:-}" ] || exit 1
[ -e "$target/app.ap_" ] || exit 0
# src/main/java's R.java (numbered as in public.xml) is the app's R; aapt's copy is dropped.
rm -f "$gen/com/draronix/xkksyxj/R.java"
java "$root/build/SwapTypes.java" "$target/app.ap_" 01 "$attr"
find "$gen" -name R.java -exec bash -c "$(declare -f swap); attr=$attr; swap \"\$@\"" _ {} +
