#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
# puts each served AAR's classes on the class path and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
for kind in aar test-aar; do
  for f in $T/$kind-files/*.aar; do
    [ -f "$f" ] || continue
    d=$T/${kind}s/$(basename "$f" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # this aapt (API 29) reads neither <id> tags nor a format on framework attributes
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # nor an @id that a layout declares further down
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  done
done
for dir in aars:classes test-aars:test-classes; do
  src=$T/${dir%%:*}; out=$T/${dir##*:}
  [ -d "$src" ] || continue
  for a in "$src"/*/; do
    for j in "$a"classes.jar "$a"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    done
  done
done
java -cp "$ASM_CP" build/Jetify.java $T/classes/com/scwang
args=(); pkgs=()
for a in $T/aars/*/; do
  m="$a"AndroidManifest.xml
  [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$a"res ] && [ -n "$(ls -A "$a"res)" ] && args+=(-S "$a"res)
done
# R classes that the project's own TUIKit extensions import
pkgs+=(com.tencent.qcloud.tuikit.tuichat com.tencent.qcloud.tuicore)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ \
  ${extra:+--extra-packages "$extra"}
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenvonor.niuji
PROPS
